// Thin adapter: painterResource(id) in compiled form (composer, and optionally the change flags,
// last); hands on to Li.d_2.W.
@file:JvmName("PainterResourceCompiledCalls")

package androidx.compose.ui.res

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

fun painterResource(id: Int, composer: Composer, changed: Int = 0): Painter = Li.d_2.W(composer, id)
