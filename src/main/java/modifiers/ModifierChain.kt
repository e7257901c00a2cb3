package modifiers

import androidx.compose.ui.Modifier

/** The modifier chain as a plain Modifier (the companion Modifier stands for the empty chain). */
fun Modifier.toModifier(): Modifier = this
