/*
 * Declares an empty marker interface with no methods for types to implement.
 */
package app.basket.option;

public interface BasketMarker {
}
