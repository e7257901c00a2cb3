package color

import androidx.compose.ui.graphics.Color
import s0.raw

/** The colour written as "#RRGGBB" / "#AARRGGBB" in [color], as a raw Color value; the receiver when it can't be read. */
fun Long.parseColorOrDefault(color: String): Long =
    runCatching { Color(android.graphics.Color.parseColor(color)).raw }.getOrDefault(this)
