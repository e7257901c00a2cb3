/*
 * Sizes and draws a Painter inside a layout node. During measurement it narrows the incoming
 * constraints toward the painter's intrinsic size, scaled by the ContentScale. During drawing it
 * scales the painter into the node's size, offsets it by the Alignment, and then draws the wrapped
 * content on top. getScaledSize is the shared step: constrainSize, the four intrinsic-size queries
 * and draw all go through it, so a change to how the scale is computed changes measurement and
 * drawing together. When the painter's intrinsicSize is Size.Unspecified, each path switches to a
 * fallback that skips scaling.
 */
package app.image

import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.util.fastCoerceIn
import kotlin.math.max
import kotlin.math.roundToInt

class ContentPainterModifier(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
) : InspectorValueInfo(NoInspectorInfo), LayoutModifier, DrawModifier {

    /**
     * Maps a destination size to the size the painter should take up. Empty input gives Zero, and
     * an unspecified intrinsic size gives the input back. An infinite intrinsic dimension is
     * replaced by the destination's dimension on that axis. Example with ContentScale.Fit:
     * intrinsic 200x100 into 100x100 gives a scale of min(100/200, 100/100) = 0.5, so the result
     * is 100x50.
     */
    fun getScaledSize(srcSize: Size): Size {
        if (srcSize.isEmpty()) return Size.Zero
        val intrinsicSize = painter.intrinsicSize
        if (intrinsicSize == Size.Unspecified) return srcSize
        val intrinsicSrcSize = Size(
            width = intrinsicSize.width
                .takeIf { it.isFinite() } ?: srcSize.width,
            height = intrinsicSize.height
                .takeIf { it.isFinite() } ?: srcSize.height
        )
        val scale = contentScale.computeScaleFactor(
            srcSize = intrinsicSrcSize,
            dstSize = srcSize
        )
        // A non-finite factor, such as one from dividing by a zero intrinsic dimension, falls back
        // to filling the destination.
        return if (scale.scaleX.isFinite() && scale.scaleY.isFinite()) {
            intrinsicSrcSize * scale
        } else {
            srcSize
        }
    }

    /**
     * Returns constraints whose minimums are raised toward the scaled painter size, with the
     * maximums left as they were. Constraints fixed on both axes pass through unchanged.
     */
    fun constrainSize(constraints: Constraints): Constraints {
        val hasFixedWidth = constraints.hasFixedWidth
        val hasFixedHeight = constraints.hasFixedHeight
        if (hasFixedWidth && hasFixedHeight) return constraints
        val hasBoundedSize =
            constraints.hasBoundedWidth && constraints.hasBoundedHeight

        val intrinsicSize = painter.intrinsicSize
        // Without an intrinsic size, bounded constraints are forced to fill their maximum, and
        // unbounded ones are left alone.
        if (intrinsicSize == Size.Unspecified) {
            return if (hasBoundedSize) {
                constraints.copy(
                    minWidth = constraints.maxWidth,
                    minHeight = constraints.maxHeight
                )
            } else constraints
        }

        val w: Float
        val h: Float
        // When one axis is fixed and both are bounded, the maximum box is scaled so the free axis
        // follows the painter's aspect ratio. Example with Fit: a fixed width of 100, a max height
        // of 500 and intrinsic 200x100 give a scale of 0.5 and a minHeight of 50.
        if (hasBoundedSize && (hasFixedWidth || hasFixedHeight)) {
            w = constraints.maxWidth.toFloat()
            h = constraints.maxHeight.toFloat()
        } else {
            // Otherwise the code starts from the intrinsic size clamped into the allowed range,
            // and an infinite dimension falls back to the minimum. Example: intrinsic 200x100
            // within 0..300 stays 200x100.
            w = intrinsicSize.width
                .takeIf { it.isFinite() }
                ?.fastCoerceIn(
                    constraints.minWidth.toFloat(),
                    constraints.maxWidth.toFloat()
                )
                ?: constraints.minWidth.toFloat()
            h = intrinsicSize.height
                .takeIf { it.isFinite() }
                ?.fastCoerceIn(
                    constraints.minHeight.toFloat(),
                    constraints.maxHeight.toFloat()
                )
                ?: constraints.minHeight.toFloat()
        }

        val scaled = getScaledSize(Size(w, h))
        val finalWidth = scaled.width.roundToInt()
        val finalHeight = scaled.height.roundToInt()
        // constrainWidth and constrainHeight keep the rounded result inside the original bounds,
        // so the new minimum never exceeds the maximum.
        return constraints.copy(
            minWidth = constraints.constrainWidth(finalWidth),
            minHeight = constraints.constrainHeight(finalHeight)
        )
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The child is measured with the narrowed constraints and placed at the origin. Alignment
        // is applied at draw time, not at placement.
        val placeable = measurable.measure(constrainSize(constraints))
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        // Asks the child for its width at the height limit from constrainSize, scales that width
        // together with the given height, and reports the larger of the scaled and unscaled
        // widths. The other three intrinsic queries mirror this for their own axis.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = constrainSize(Constraints(maxHeight = height))
            val layoutWidth = measurable.minIntrinsicWidth(constraints.maxHeight)
            val scaledSize = getScaledSize(Size(layoutWidth.toFloat(), height.toFloat()))
            max(scaledSize.width.roundToInt(), layoutWidth)
        } else {
            measurable.minIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = constrainSize(Constraints(maxHeight = height))
            val layoutWidth = measurable.maxIntrinsicWidth(constraints.maxHeight)
            val scaledSize = getScaledSize(Size(layoutWidth.toFloat(), height.toFloat()))
            max(scaledSize.width.roundToInt(), layoutWidth)
        } else {
            measurable.maxIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = constrainSize(Constraints(maxWidth = width))
            val layoutHeight = measurable.minIntrinsicHeight(constraints.maxWidth)
            val scaledSize = getScaledSize(Size(width.toFloat(), layoutHeight.toFloat()))
            max(scaledSize.height.roundToInt(), layoutHeight)
        } else {
            measurable.minIntrinsicHeight(width)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = constrainSize(Constraints(maxWidth = width))
            val layoutHeight = measurable.maxIntrinsicHeight(constraints.maxWidth)
            val scaledSize = getScaledSize(Size(width.toFloat(), layoutHeight.toFloat()))
            max(scaledSize.height.roundToInt(), layoutHeight)
        } else {
            measurable.maxIntrinsicHeight(width)
        }
    }

    override fun ContentDrawScope.draw() {
        // The painter is scaled against the node's drawn size, not against its own intrinsic size.
        val scaledSize = getScaledSize(size)

        // Compute the offset to translate the content based on the given alignment
        // and size of the content
        val dstWidth = scaledSize.width.roundToInt()
        val dstHeight = scaledSize.height.roundToInt()
        val dstSize = IntSize(dstWidth, dstHeight)
        val srcWidth = size.width.roundToInt()
        val srcHeight = size.height.roundToInt()
        // The offset places the scaled content inside the full node size. For example, 100x50
        // content with Center alignment in a 100x100 node gives an offset of (0, 25).
        val dstOffset = alignment.align(
            size = dstSize,
            space = IntSize(srcWidth, srcHeight),
            layoutDirection
        )

        val dx = dstOffset.x.toFloat()
        val dy = dstOffset.y.toFloat()
        // The translation is undone before drawContent, so the wrapped content draws at the
        // original origin, above the painter.
        drawContext.transform.translate(dx, dy)
        with(painter) {
            draw(scaledSize, alpha, colorFilter)
        }
        drawContext.transform.translate(-dx, -dy)

        drawContent()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentPainterModifier) return false
        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // Floats are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches Float.hashCode as used in hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false
        return true
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContentPainterModifier(painter=$painter, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter)"
    }
}
