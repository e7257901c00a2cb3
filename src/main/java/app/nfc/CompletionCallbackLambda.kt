/*
 * Adapts a no-argument callback into a one-argument function whose behaviour depends on kind. Most
 * kinds ignore the argument and just run the callback. Kind 4 registers two routes on the builder
 * argument, and kind 7 turns the callback's number into a float fraction. The default runs the
 * callback only when the argument's a() returns true. The sheet code in this package passes it to
 * invokeOnCompletion, so there the argument is the job's completion cause.
 */
package app.nfc

import app.animation.TransitionSpecs
import app.navigation.ScreenWrapper
import N0.f_2
import N0.r
import N0.w_2
import r0.c_2
import z3.B_2
import q0.a

class CompletionCallbackLambda(val callback: () -> Any?, val kind: Int) : (Any?) -> Any? {

    // kind selects which of the merged callback behaviours runs
    override fun invoke(event: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> callback()
            1 -> callback()
            2 -> callback()
            3 -> {
                val result = callback()
                // Kind 3 is the only branch that returns the callback's value; every other branch
                // returns Unit.
                return result as androidx.compose.ui.geometry.Offset
            }
            4 -> {
                val builder = event as B_2
                val lambda = ScreenWrapper({ callback() }, 1)
                Q6.d_2.z(builder, "nutrition-onboarding-screen-route",
                    null, i0.a_2(lambda, true, -170824682), 126)
                Q6.d_2.z(builder, "nutrition-main-screen-route",
                    null, TransitionSpecs.slideSpec, 126)
            }
            5 -> callback()
            6 -> callback()
            7 -> {
                val receiver = event as w_2
                val fraction = (callback() as Number).toFloat()
                val step = 0.0f
                val range = ai.d_2(step, 1.0f)
                r.c.a(receiver, f_2(fraction, range, 0))
            }
            8 -> callback()
            9 -> callback()
            10 -> callback()
            else -> {
                if ((event as q0.r).a()) callback()
            }
        }
        return unit
    }
}
