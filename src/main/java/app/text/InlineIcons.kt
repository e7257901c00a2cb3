@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Icons that stand inline in a text (MapViewKt.MapAndWalkRow's map and walk icons) and the
 * separator between the row's two parts.
 */
object InlineIcons {
    /** An inline [icon] of [width] x [height] (packed text units) tinted [tint] (a raw colour). */
    @JvmStatic
    fun inlineIcon(width: Long, height: Long, @DrawableRes icon: Int, tint: Long): InlineTextContent =
        InlineTextContent(Placeholder(TextUnit(width), TextUnit(height), PlaceholderVerticalAlign.Center)) {
            Icon(painterResource(icon), contentDescription = null, tint = Color(tint.toULong()))
        }

    /** The separator between the two parts of a row, in the style the caller has pushed. */
    @JvmStatic
    fun appendSeparator(builder: AnnotatedString.Builder) {
        builder.append("  •")
    }
}
