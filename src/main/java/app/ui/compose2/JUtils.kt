@file:JvmName("JUtilsKt")

package app.ui.compose2

/** What PaToggle does on a click when its caller gives no action: nothing. */
@JvmField
val emptyToggleAction: () -> Unit = {}
