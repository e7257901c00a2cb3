// Thin adapter: Y.G2_2 is material3's TextKt (b Text(String), c Text(AnnotatedString)) in its
// compiled form: composer, change flags and a default mask (a set bit takes the parameter's
// default) are passed explicitly, colours and text units as raw Longs. Each call hands on to
// material3's Text inside a composable lambda invoked with the given composer.
@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Y

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

internal fun defaulted(mask: Int, bit: Int) = mask and (1 shl bit) != 0
internal fun color(value: Long, mask: Int, bit: Int) = if (defaulted(mask, bit)) Color.Unspecified else Color(value.toULong())
internal fun unit(value: Long, mask: Int, bit: Int) = if (defaulted(mask, bit)) TextUnit.Unspecified else TextUnit(value)
/**
 * Only 2 and 3 are mapped; any other value becomes Clip here, whereas the library's TextOverflow
 * keeps whatever Int it wraps.
 */
internal fun overflow(value: Int, mask: Int, bit: Int) =
    if (defaulted(mask, bit)) TextOverflow.Clip else when (value) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip }
/**
 * The change flags (changed, changed1) of b and c are dropped, and the lambda runs with 0, so Text
 * compares every argument itself rather than skipping on the caller's flags as the compiled
 * library call would.
 */
internal fun invokeComposable(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, 0)

object G2_2 {
    // A null modifier or style falls back to Modifier or LocalTextStyle.current here; the
    // library's Text, whose parameters are non-null, would throw on a null passed from Java.
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = invokeComposable(composer) {
        Text(
            text = text,
            modifier = if (defaulted(mask, 1)) Modifier else modifier ?: Modifier,
            color = color(color, mask, 2),
            fontSize = unit(fontSize, mask, 3),
            fontStyle = if (defaulted(mask, 4)) null else fontStyle as FontStyle?,
            fontWeight = if (defaulted(mask, 5)) null else fontWeight,
            fontFamily = if (defaulted(mask, 6)) null else fontFamily,
            letterSpacing = unit(letterSpacing, mask, 7),
            textDecoration = if (defaulted(mask, 8)) null else textDecoration,
            textAlign = if (defaulted(mask, 9)) null else textAlign as TextAlign?,
            lineHeight = unit(lineHeight, mask, 10),
            overflow = overflow(overflow, mask, 11),
            softWrap = if (defaulted(mask, 12)) true else softWrap,
            maxLines = if (defaulted(mask, 13)) Int.MAX_VALUE else maxLines,
            minLines = if (defaulted(mask, 14)) 1 else minLines,
            onTextLayout = if (defaulted(mask, 15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
            style = if (defaulted(mask, 16) || style == null) LocalTextStyle.current else style
        )
    }

    @JvmStatic fun c(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = invokeComposable(composer) {
        Text(
            text = text,
            modifier = if (defaulted(mask, 1)) Modifier else modifier ?: Modifier,
            color = color(color, mask, 2),
            fontSize = unit(fontSize, mask, 3),
            fontStyle = if (defaulted(mask, 4)) null else fontStyle as FontStyle?,
            fontWeight = if (defaulted(mask, 5)) null else fontWeight,
            fontFamily = if (defaulted(mask, 6)) null else fontFamily,
            letterSpacing = unit(letterSpacing, mask, 7),
            textDecoration = if (defaulted(mask, 8)) null else textDecoration,
            textAlign = if (defaulted(mask, 9)) null else textAlign as TextAlign?,
            lineHeight = unit(lineHeight, mask, 10),
            overflow = overflow(overflow, mask, 11),
            softWrap = if (defaulted(mask, 12)) true else softWrap,
            maxLines = if (defaulted(mask, 13)) Int.MAX_VALUE else maxLines,
            minLines = if (defaulted(mask, 14)) 1 else minLines,
            inlineContent = if (defaulted(mask, 15)) emptyMap() else (inlineContent ?: emptyMap<String, Any>()) as Map<String, InlineTextContent>,
            onTextLayout = if (defaulted(mask, 16)) ({}) else (onTextLayout ?: {}) as (TextLayoutResult) -> Unit,
            style = if (defaulted(mask, 17) || style == null) LocalTextStyle.current else style
        )
    }
    /** Text(text, style) as a plain @Composable call (callers that name only these two). */
    @Composable @JvmStatic fun b(text: String, style: TextStyle) = Text(text = text, style = style)
}
