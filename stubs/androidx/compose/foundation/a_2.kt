// Thin adapter: androidx.compose.foundation.a_2 is an R8-merged bag kept in the real package:
// b background(colour, shape) with a raw Long colour, e clickable(enabled, onClick), d clickable
// with an interaction source and indication. A set mask bit takes the library default.
@file:Suppress("ClassName")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object a_2 {
    @JvmStatic fun b(modifier: Modifier?, color: Long, shape: Shape): Modifier = (modifier ?: Modifier).background(Color(color.toULong()), shape)

    @JvmStatic fun e(modifier: Modifier?, onClickLabel: String?, enabled: Boolean, onClick: () -> Unit, mask: Int): Modifier =
        (modifier ?: Modifier).clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = onClickLabel, onClick = onClick)

    @JvmStatic fun d(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        role: Role?, onClick: () -> Unit, mask: Int
    ): Modifier = (modifier ?: Modifier).clickable(interactionSource, indication, enabled = mask and 4 != 0 || enabled, role = role, onClick = onClick)
}
