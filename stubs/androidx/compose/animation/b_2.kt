// Thin adapter: androidx.compose.animation.b_2.a is animation's Modifier.animateContentSize in its
// compiled $default form (modifier, animation spec, default mask).
@file:Suppress("ClassName")

package androidx.compose.animation

import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun a(modifier: Modifier, spec: Any?, mask: Int): Modifier = modifier.animateContentSize()
}
