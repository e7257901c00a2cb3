// Thin adapter: S.o3_2 is material's TextKt (b Text(String) in compiled form, a ProvideTextStyle);
// same argument layout as Y.G2_2.b, handing on to androidx.compose.material.Text.
@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package S

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Calls material's Text and ProvideTextStyle from their compiled argument lists, but ignores the
 * changed flags and runs content with 0; a null modifier, onTextLayout or style falls back to
 * Modifier, a no-op and LocalTextStyle.current even with its mask bit clear, where material's Text
 * would take the value given.
 */
object o3_2 {
    private fun defaulted(mask: Int, bit: Int) = mask and (1 shl bit) != 0
    private fun invoke(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = invoke(composer) {
        Text(
            text = text,
            modifier = if (defaulted(mask, 1)) Modifier else modifier ?: Modifier,
            color = if (defaulted(mask, 2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (defaulted(mask, 3)) TextUnit.Unspecified else TextUnit(fontSize),
            fontStyle = if (defaulted(mask, 4)) null else fontStyle as FontStyle?,
            fontWeight = if (defaulted(mask, 5)) null else fontWeight,
            fontFamily = if (defaulted(mask, 6)) null else fontFamily,
            letterSpacing = if (defaulted(mask, 7)) TextUnit.Unspecified else TextUnit(letterSpacing),
            textDecoration = if (defaulted(mask, 8)) null else textDecoration,
            textAlign = if (defaulted(mask, 9)) null else textAlign as TextAlign?,
            lineHeight = if (defaulted(mask, 10)) TextUnit.Unspecified else TextUnit(lineHeight),
            overflow = if (defaulted(mask, 11)) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            softWrap = if (defaulted(mask, 12)) true else softWrap,
            maxLines = if (defaulted(mask, 13)) Int.MAX_VALUE else maxLines,
            minLines = if (defaulted(mask, 14)) 1 else minLines,
            onTextLayout = if (defaulted(mask, 15) || onTextLayout == null) ({}) else onTextLayout as (TextLayoutResult) -> Unit,
            style = if (defaulted(mask, 16) || style == null) LocalTextStyle.current else style
        )
    }

    @JvmStatic fun a(style: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) = invoke(composer) {
        ProvideTextStyle(style, content as @Composable () -> Unit)
    }
}
