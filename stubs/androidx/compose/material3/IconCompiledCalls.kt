// Thin adapter: material3 Icon(painter, contentDescription, modifier, tint) in compiled form
// (composer, change flags and default mask last); hands on to Y.v0_2.a.
@file:JvmName("IconCompiledCalls")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, default: Int) =
    Y.v0_2.a(painter, contentDescription, modifier, tint.value.toLong(), composer, changed, default)
