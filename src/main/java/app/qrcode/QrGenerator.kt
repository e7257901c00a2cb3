/*
 * Turns text into a QR bitmap on a background dispatcher and returns any failure as a Result
 * instead of throwing it. Encoding produces a BitMatrix, and renderToBitmap then paints a white
 * square, draws the data modules through drawModules while leaving the three corner finder areas
 * empty, and stamps an anchor drawable into each of those corners. When an icon is given,
 * overlayLogo copies the result, draws a white frame in the center with the icon inside it, and
 * recycles the first bitmap.
 */
package app.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.jalbenia.tech.places.R
import app.util.DialogHost
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitArray
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.nio.charset.StandardCharsets
import java.util.Hashtable
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QrGenerator(private val context: Context) {

    /**
     * Both encoding and rendering failures end up in the returned Result, so callers must check it
     * rather than catch exceptions.
     */
    suspend fun generate(text: String, size: Int, iconRes: Int?): Result<Bitmap> = withContext(Dispatchers.Default) {
        val hints = Hashtable<EncodeHintType, Any>().apply {
            this[EncodeHintType.CHARACTER_SET] = StandardCharsets.UTF_8.name()

            this[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
            // The margin is 0 because renderToBitmap reserves its own four-module quiet zone.
            this[EncodeHintType.MARGIN] = 0
        }

        runCatching {
            DialogHost.encode(text, hints)
        }.fold(
            onSuccess = { bitMatrix ->
                runCatching {
                    renderToBitmap(bitMatrix, size, iconRes)
                }
            },
            onFailure = { Result.failure(it) }
        )
    }

    private fun renderToBitmap(matrix: BitMatrix, size: Int, iconRes: Int?): Bitmap {

        var logoDrawable: Drawable? = null
        if (iconRes != null) {
            val raw = ContextCompat.getDrawable(context, iconRes)
            logoDrawable = raw
        }

        // The quiet zone is four modules in total, which is two on each side once the grid is
        // centered.
        val quietZone = 4
        val totalModules = matrix.width + quietZone


        // Module size is floored to whole pixels so that modules and anchors line up on integer
        // positions. For example, size 300 and width 25 give 300 / 29 = 10.34, which becomes 10.
        val moduleSize = floor(size.toDouble() / totalModules.toDouble()).toFloat()


        val actualQrSize = (moduleSize * matrix.width).toInt()

        // With a module size of 10 and a width of 25, the grid is 250 px wide and the padding is
        // (300 - 250) / 2 = 25 on each side.
        val padding = (size.toFloat() - actualQrSize.toFloat()) / 2f
        val layout = CellLayout(moduleSize, padding, padding, matrix.width)

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)


        val qrBackground = createPaint().apply {
            color = Color.WHITE
        }
        canvas.apply {
            drawRect(0f, 0f, size.toFloat(), size.toFloat(), qrBackground)
            translate(padding, padding)

            // The matrix is saved after the padding translate, so the anchors below are also drawn
            // relative to the padded grid origin.
            val savedMatrix = this.matrix
            drawModules(matrix, this, layout)
            setMatrix(savedMatrix)
        }

        // Finder patterns are 7 modules square, matching the cells that isInSafeArea leaves blank.
        val anchorModule = 7
        val anchorSize = anchorModule * moduleSize.toInt()

        // With width 25 and module size 10, this is (25 - 7) * 10 = 180, the offset of both the
        // right and the bottom anchor.
        val rightAnchor = (matrix.width - anchorModule) * moduleSize.toInt()


        // The canvas is moved from top-left to top-right, then back left and down to bottom-left.
        // The translations build on each other, so their order matters.
        canvas.drawDrawable(context.getDrawable(R.drawable.ic_qrcode_anchor), 0, 0, anchorSize)
        canvas.translate(rightAnchor.toFloat(), 0f)
        canvas.drawDrawable(context.getDrawable(R.drawable.ic_qrcode_anchor), 0, 0, anchorSize)

        canvas.translate(-rightAnchor.toFloat(), rightAnchor.toFloat())
        canvas.drawDrawable(context.getDrawable(R.drawable.ic_qrcode_anchor), 0, 0, anchorSize)


        // After overlayLogo, the first bitmap is recycled and only the returned one is usable.
        val finalBitmap =
            if (logoDrawable != null) overlayLogo(bitmap, canvas.width, canvas.height, logoDrawable) else bitmap

        return finalBitmap
    }
    /**
     * A null drawable is skipped silently, so a missing resource leaves that corner blank.
     */
    private fun Canvas.drawDrawable(drawable: Drawable?, left: Int, top: Int, size: Int) {
        drawable?.apply {
            setBounds(left, top, left + size, top + size)
            draw(this@drawDrawable)
        }
    }

    private fun drawModules(matrix: BitMatrix, canvas: Canvas, geometry: CellLayout) {
        // The paint and path are created lazily, so a matrix with no set modules never allocates
        // them.
        val modulePaint by lazy { createPaint() }
        val modulePath by lazy { createModulePath() }
        // Scales the 140-unit module path down to one cell
        val moduleScale by lazy { geometry.cellSize / 140f }

        with(geometry) {

            val finderPatternBoundary = 7
            val safeAreaEndX = matrix.width - finderPatternBoundary


            // This returns null past the last row, so the final iteration has no next row.
            fun getPattern(row: Int): BitArray? = when {
                row < matrix.height -> matrix.getRow(row, null)
                else -> null
            }


            // Leaves the three finder pattern corners empty
            fun isInSafeArea(x: Int, y: Int): Boolean {
                // With width 25, the cells skipped are x<7 and y<7, x<7 and y≥18, and x≥18 and
                // y<7, which are the top-left, bottom-left and top-right corners.
                return when {
                    x < finderPatternBoundary ->
                        y >= finderPatternBoundary && y < safeAreaEndX
                    else ->
                        x < safeAreaEndX || y >= finderPatternBoundary
                }
            }


            // This relies on getRow allocating a fresh BitArray when passed null, so each row gets
            // its own array.
            var currentPattern: BitArray? = matrix.getRow(0, null)


            for (y in 0 until matrix.height) {
                val nextPattern = getPattern(y + 1)


                // The canvas origin always sits at the current cell, so each module is drawn at
                // (0,0) and only the translation moves.
                repeat(matrix.width) { x ->

                    if (isInSafeArea(x, y) && currentPattern?.get(x) == true) {
                        // Restoring the matrix undoes the scale so the next cellSize translate
                        // happens in pixel units.
                        val savedMatrix = canvas.matrix
                        canvas.scale(moduleScale, moduleScale)
                        canvas.drawPath(modulePath, modulePaint)
                        canvas.setMatrix(savedMatrix)
                    }

                    canvas.translate(cellSize, 0f)
                }


                currentPattern = nextPattern


                // This shifts back rowLength cells and down one cell, returning to the start of
                // the next row.
                val skipTranslation = rowLength * -1 * cellSize
                val advanceTranslation = cellSize
                canvas.translate(skipTranslation, advanceTranslation)
            }
        }
    }


    private fun overlayLogo(
        bitmap: Bitmap,
        bitmapWidth: Int,
        bitmapHeight: Int,
        logoDrawable: Drawable
    ): Bitmap {
        // The original is drawn onto a new bitmap because it is recycled once the copy is done.
        val newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)


        val mask = createPaint().apply {
            color = Color.RED
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        // Integer math gives 25% of each side. For example, 300 becomes 75.
        val logoActualWidth = bitmapWidth * 25 / 100
        val logoActualHeight = bitmapHeight * 25 / 100
        val logoWidth = logoActualWidth.coerceIn(0..logoActualWidth)
        val logoHeight = logoActualHeight.coerceIn(0..logoActualHeight)

        canvas.drawBitmap(bitmap, 0f, 0f, mask)

        mask.color = Color.WHITE
        val center = Point(bitmapWidth / 2, bitmapHeight / 2)
        val padding = 2
        // Halving the logo size around the center gives, for 300 px, 150 - 37 = 113 to 150 + 37 =
        // 187, a box 74 px wide.
        val frame = Rect(
            center.x - logoWidth / padding,
            center.y - logoHeight / padding,
            center.x + logoWidth / padding,
            center.y + logoHeight / padding
        )
        // The white frame clears the modules behind the logo so that transparent parts of the icon
        // stay readable.
        canvas.drawRect(frame, mask)

        mask.color = Color.BLACK
        logoDrawable.bounds = frame
        logoDrawable.draw(canvas)

        // The caller's bitmap is invalid after this call, and only newBitmap may be used.
        bitmap.recycle()
        return newBitmap
    }
}
