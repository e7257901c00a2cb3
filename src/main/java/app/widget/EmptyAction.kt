/*
 * Click and long-click handlers that do nothing, for places that need a callback.
 */
package app.widget

val clickHandler: () -> Unit = {}
val longClickHandler: () -> Unit = {}
