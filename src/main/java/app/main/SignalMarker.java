/*
 * Empty interface; ResetFlagJob checks only whether its instance is null.
 */
package app.main;

public interface SignalMarker {
}
