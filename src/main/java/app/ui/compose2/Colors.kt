package app.ui.compose2

import androidx.compose.ui.graphics.Color

/** Fixed colours the address form names: white at 40% opacity for its hint text. */
object Colors {
    val White_40: Color = Color.White.copy(alpha = 0.4f)
}
