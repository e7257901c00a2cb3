/*
 * Zero-argument wrapper that applies a stored callback to a fixed index. Modes 0 and 1 both call
 * it as an Int function and return Unit, while any other mode returns g(index) from the callback's
 * e field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

class CallbackInvoker(
    private val callback: Any?,
    private val index: Int,
    private val mode: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (mode) {
        0 -> {
            (callback as Function1<Int, Unit>).invoke(index)
            Unit
        }
        1 -> {
            (callback as Function1<Int, Unit>).invoke(index)
            Unit
        }
        else -> ((callback as R.h_2).e as P0.u_2).g(index)
    }
}
