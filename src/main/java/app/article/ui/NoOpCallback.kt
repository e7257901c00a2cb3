/*
 * Shared callback that does nothing, for handlers that need no action.
 */
package app.article.ui

val NoOpCallback: () -> Unit = {}
