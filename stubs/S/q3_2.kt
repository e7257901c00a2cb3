// Thin adapter: S.q3_2 is androidx.compose.material.Typography. Its short constructor takes the
// default font family and the styles h2, h6, body1, body2, button and caption; a set mask bit (over
// material's 14 parameters) keeps material's default.
@file:Suppress("FunctionName")
@file:JvmName("MaterialTypographyFactory")

package S

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

typealias q3_2 = Typography

fun q3_2(
    defaultFontFamily: FontFamily?, h2: TextStyle?, h6: TextStyle?, body1: TextStyle?, body2: TextStyle?,
    button: TextStyle?, caption: TextStyle?, mask: Int
): Typography {
    fun given(bit: Int, style: TextStyle?) = if (mask and (1 shl bit) != 0) null else style
    val d = Typography(defaultFontFamily = if (mask and 1 != 0 || defaultFontFamily == null) FontFamily.Default else defaultFontFamily)
    return Typography(
        h1 = d.h1, h2 = given(2, h2) ?: d.h2, h3 = d.h3, h4 = d.h4, h5 = d.h5, h6 = given(6, h6) ?: d.h6,
        subtitle1 = d.subtitle1, subtitle2 = d.subtitle2, body1 = given(9, body1) ?: d.body1,
        body2 = given(10, body2) ?: d.body2, button = given(11, button) ?: d.button,
        caption = given(12, caption) ?: d.caption, overline = d.overline
    )
}
