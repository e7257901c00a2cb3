/*
 * An event carrying the new text; as a data class, two events with equal text are equal.
 */
package app.ui.text

data class TextChanged(val text: String) : ActivityBackLambda
