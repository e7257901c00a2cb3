@file:JvmName("JUtilsKt")

package app.ui.compose2

/** What PaToggle and PaProgressBar do on a click when their caller gives no action: nothing. */
@JvmField
val emptyToggleAction: () -> Unit = {}
