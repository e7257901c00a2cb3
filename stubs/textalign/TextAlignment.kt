// Thin adapter: TextAlignment(n) / TextAlignValue(n) is the compiled form's boxing of Compose's
// TextAlign value class from its raw value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
// The packages alignment, text, textlayout and style have the same function.
@file:JvmName("TextAlignment")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package textalign

import androidx.compose.ui.text.style.TextAlign

fun TextAlignment(value: Int): TextAlign = TextAlign(value)

fun TextAlignValue(value: Int): TextAlign = TextAlign(value)
