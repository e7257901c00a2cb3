/*
 * Supplies a function that always throws IllegalStateException with this message.
 */
package app.ui.compose

internal object SnackbarHostStateMissing : Function0<Nothing> {
    override fun invoke(): Nothing = error("No SnackbarHostState provided")
}
