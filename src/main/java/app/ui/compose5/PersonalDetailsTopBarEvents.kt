/*
 * Header tap callbacks; each one defaults to doing nothing.
 */
package app.ui.compose5

data class PersonalDetailsTopBarEvents(
    val onCancel: () -> Unit = {},
    val onSave: () -> Unit = {},
    val onUploadPhoto: () -> Unit = {},
)
