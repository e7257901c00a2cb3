package app.ui.text

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The body style of the app's typography (PaTextStyles.typography) under the name the app bar texts read. */
val Typography.body: TextStyle get() = bodyMedium
