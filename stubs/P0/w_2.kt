// Thin adapter: P0.w_2 is androidx.compose.ui.text.TextStyle. Its short 9-argument constructor
// (color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, unused, mask)
// takes raw Long colours and text units; a set mask bit (0 color, 1 fontSize, 2 fontWeight,
// 5 fontFamily, 7 letterSpacing, 15 textAlign, 17 lineHeight) leaves TextStyle's default.
@file:Suppress("FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("TextStyleFactory")

package P0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

typealias w_2 = TextStyle

fun w_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textAlign: Int, lineHeight: Long, unused: Any?, mask: Int
): TextStyle = TextStyle(
    color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
    fontWeight = if (mask and 4 != 0) null else fontWeight,
    fontFamily = if (mask and 32 != 0) null else fontFamily,
    letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
    textAlign = if (mask and 32768 != 0) TextAlign.Unspecified else TextAlign.values().firstOrNull { it.hashCode() == textAlign } ?: TextAlign.Unspecified,
    lineHeight = if (mask and 131072 != 0) TextUnit.Unspecified else TextUnit(lineHeight)
)

/** The 11-argument form (color, fontSize, fontWeight, fontStyle, fontFamily, -, letterSpacing, -, -, lineHeight, mask). */
fun w_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: FontFamily?, unused1: Any?,
    letterSpacing: Long, unused2: Any?, unused3: Any?, lineHeight: Long, mask: Int
): TextStyle = w_2(color, fontSize, fontWeight, fontFamily, letterSpacing, 0, lineHeight, null, mask or 32768)

private fun TextStyle.copyMasked(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textAlign: Any?, lineHeight: Long, mask: Int
): TextStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return copy(
        color = if (given(0)) Color(color.toULong()) else this.color,
        fontSize = if (given(1)) TextUnit(fontSize) else this.fontSize,
        fontWeight = if (given(2)) fontWeight else this.fontWeight,
        fontFamily = if (given(5)) fontFamily else this.fontFamily,
        letterSpacing = if (given(7)) TextUnit(letterSpacing) else this.letterSpacing,
        textAlign = if (given(15)) (textAlign as? TextAlign ?: TextAlign.Unspecified) else this.textAlign,
        lineHeight = if (given(17)) TextUnit(lineHeight) else this.lineHeight
    )
}

/** TextStyle.copy in compiled form: (style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, -, -, mask). */
fun TextStyle.Companion.b(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    lineHeight: Long, unused1: Any?, unused2: Any?, mask: Int
): TextStyle = style.copyMasked(color, fontSize, fontWeight, fontFamily, letterSpacing, null, lineHeight, mask)

/** TextStyle.copy in compiled form: (style, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, -, -, mask). */
fun TextStyle.Companion.c(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textAlign: Any?, lineHeight: Long, unused1: Any?, unused2: Any?, mask: Int
): TextStyle = style.copyMasked(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, mask)
