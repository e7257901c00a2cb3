// Thin adapter: U0.r is androidx.compose.ui.text.font.FontListFontFamily, built from a list of fonts.
@file:Suppress("FunctionName")

package U0

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

typealias r = FontFamily

fun r(fonts: List<Font>): FontFamily = FontFamily(fonts)
