package app.ui.text

/**
 * An event of a text input; TextChanged is the one that carries the new text.
 */
interface ActivityBackLambda
