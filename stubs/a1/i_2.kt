// Thin adapter: a1.i_2 is androidx.compose.ui.text.style.TextAlign; a1.i_2(n) boxes the value n
// (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
@file:Suppress("ClassName")

package a1

import androidx.compose.ui.text.style.TextAlign

object i_2 {
    operator fun invoke(value: Int): TextAlign =
        TextAlign.values().firstOrNull { it.hashCode() == value } ?: TextAlign.Unspecified
}
