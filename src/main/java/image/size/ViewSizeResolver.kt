package image.size

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import common.Dimension
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** A [SizeResolver] that returns the size of [view]. */
class ViewSizeResolver(
    private val view: ImageView,
    private val subtractPadding: Boolean,
) : SizeResolver {

    override suspend fun resolveSize(): Size {
        // Fast path: the view is already laid out.
        measureSize()?.let { return it }

        // Slow path: await the view being laid out.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val listener = object : ViewTreeObserver.OnPreDrawListener {
                // Guards against a second onPreDraw before removal takes effect, since resuming
                // the continuation twice throws.
                private var resumed = false

                override fun onPreDraw(): Boolean {
                    if (resumed) return true
                    // Keeps waiting while the view has no positive size.
                    val size = measureSize() ?: return true
                    resumed = true

                    if (viewTreeObserver.isAlive) viewTreeObserver.removeOnPreDrawListener(this) else view.viewTreeObserver.removeOnPreDrawListener(this)
                    continuation.resume(size)
                    return true
                }
            }

            viewTreeObserver.addOnPreDrawListener(listener)
            // Removes the listener if the caller is cancelled before layout, so it does not stay
            // registered.
            continuation.invokeOnCancellation {
                view.viewTreeObserver.removeOnPreDrawListener(listener)
            }
        }
    }

    /** Measure and return this view's size if it has been measured. */
    fun measureSize(): Size? {
        // Without layout params, -1 (MATCH_PARENT) is used, which always falls through to the
        // measured size.
        val width = resolveDimension(view.layoutParams?.width ?: -1, view.width, if (subtractPadding) view.paddingLeft + view.paddingRight else 0) ?: return null
        val height = resolveDimension(view.layoutParams?.height ?: -1, view.height, if (subtractPadding) view.paddingTop + view.paddingBottom else 0) ?: return null
        return Size(width, height)
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is ViewSizeResolver &&
            view == other.view &&
            subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }

    /**
     * For example, layoutParam 200 with padding 16 gives 184; MATCH_PARENT (-1) with viewSize 300
     * gives 284; a result of zero or less from both gives null.
     */
    companion object {
        /** Prefers the layout parameter, then the measured size, each minus [padding]; null if neither is positive. */
        @JvmStatic
        fun resolveDimension(layoutParam: Int, viewSize: Int, padding: Int): Dimension? = when (layoutParam) {
            // WRAP_CONTENT resolves at once, even before layout, so the fast path succeeds without
            // waiting.
            ViewGroup.LayoutParams.WRAP_CONTENT -> UndefinedDimension
            else -> (layoutParam - padding)
                .takeIf { it > 0 }
                ?.let(::PixelDimension)
                ?: (viewSize - padding)
                    .takeIf { it > 0 }
                    ?.let(::PixelDimension)
        }
    }
}
