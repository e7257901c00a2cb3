/*
 * Supplies the drawing defaults for QR rendering: a black anti-aliased fill paint that callers
 * recolor as needed, and the square outline that each module is scaled from.
 */
package app.qrcode

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import app.graphics.SvgPaths

internal fun createPaint() = Paint().apply {
    color = Color.BLACK
    isAntiAlias = true
    style = Paint.Style.FILL
    strokeWidth = 0f
}

// Square module outline, 140 units per side
internal fun createModulePath(): Path = SvgPaths.parse("h 140 v 140 h -140 z")
