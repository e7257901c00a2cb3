// Humanized name of painterResource for compiled-form callers holding a composer (as Li.d_2.W).
package app.ui.resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

fun loadPainterResource(composer: Composer, id: Int): Painter = Li.d_2.W(composer, id)
