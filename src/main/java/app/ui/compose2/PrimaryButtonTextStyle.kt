package app.ui.compose2

import androidx.compose.ui.text.TextStyle

/** The label style of the app's primary buttons. */
val PrimaryButtonTextStyle: TextStyle get() = PaTextStyles.actionBody
