/*
 * Empty marker interface with no members of its own.
 */
package app.actions3;

public interface StateMarker {
}
