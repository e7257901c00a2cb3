/*
 * Draw callback that runs as three chained steps on each call. First it runs the scope's a() call,
 * gated by startAlphaAnimation. Next it calls z9.a_2.A, gated by endAlphaAnimation. Last it
 * records the current size and layout direction in sizeState and cornerState. drawnState,
 * cornerState and sizeState persist across calls, so each call hands A the previous call's result,
 * size and direction.
 */
package app.shimmer

import a0.*

import H0.H_2
import H0.k0_2
import Hh.y_2
import a0.W_2
import androidx.compose.ui.graphics.Shape
import s0.L_2
import u0.c_2
import y.h0_2

internal class ShimmerDrawLambda(
    val drawLayer: s0.f_2,
    val drawnState: k0_2,
    val shape: Shape,
    val brushColor: Long,
    val shimmer: Shimmer,
    val cornerState: k0_2,
    val sizeState: k0_2,
    val startAlphaAnimation: h0_2,
    val endAlphaAnimation: h0_2,
    val progressState: W_2,
) : (c_2) -> y_2 {
    override fun invoke(scope: c_2): y_2 = when {
        (startAlphaAnimation.D.value as Number).toFloat() in 0.01f..0.99f -> {
            drawLayer.c((startAlphaAnimation.D.value as Number).toFloat())
            val nodeScope = scope as H_2
            val canvasScope = nodeScope.e
            val canvas = canvasScope.x.o()
            canvas.e(bd.a_2.G(canvasScope.d()), drawLayer)
            nodeScope.a()
            canvas.j()
        }
        (startAlphaAnimation.D.value as Number).toFloat() >= 0.99f -> (scope as H_2).a()
        else -> Unit
    }.let {
        when {
            (endAlphaAnimation.D.value as Number).toFloat() in 0.01f..0.99f -> {
                drawLayer.c((endAlphaAnimation.D.value as Number).toFloat())
                val canvasScope = (scope as H_2).e
                val canvas = canvasScope.x.o()
                canvas.e(bd.a_2.G(canvasScope.d()), drawLayer)
                // Storing A's result back into drawnState lets the next call pass it in again.
                drawnState.a = z9.a_2.A(
                    scope,
                    shape,
                    brushColor,
                    shimmer,
                    (progressState.value as Number).toFloat(),
                    drawnState.a as L_2?,
                    cornerState.a as c1.l?,
                    sizeState.a as r0.f_2?,
                )
                canvas.j()
            }
            (endAlphaAnimation.D.value as Number).toFloat() >= 0.99f -> {
                drawnState.a = z9.a_2.A(
                    scope,
                    shape,
                    brushColor,
                    shimmer,
                    (progressState.value as Number).toFloat(),
                    drawnState.a as L_2?,
                    cornerState.a as c1.l?,
                    sizeState.a as r0.f_2?,
                )
            }
            else -> Unit
        }
    }.let {
        // These are recorded only after both steps, so A always sees the size and direction from
        // the previous call, or the initial values on the first call.
        sizeState.a = r0.f_2((scope as H_2).e.d())
        cornerState.a = scope.layoutDirection
        // Every path ends here, so the callback always returns y_2.a.
        y_2.a
    }
}
