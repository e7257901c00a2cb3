/*
 * Reads the alpha state on each invoke and passes it as a Float to the receiver's a method, so
 * each call applies the value current at that moment. All three kind branches, and any unlisted
 * kind, do exactly the same thing.
 */
package app.places

import kotlin.jvm.internal.Lambda
import a0.getValue
import s0.a

/**
 * Graphics-layer block that applies the current value of [alpha] to the layer.
 */
class GraphicsAlphaBlock(alpha: a0.P0_2, kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @JvmField
    val kind: Int = kind

    @JvmField
    val alpha: a0.P0_2 = alpha

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = o as s0.T_2
                // The value read from alpha must be a Number, or the cast throws
                // ClassCastException; toFloat then narrows it, so a Double such as 0.5 becomes
                // 0.5f.
                receiver.a((alpha.getValue() as Number).toFloat())
                return Unit
            }
            1 -> {
                (o as s0.T_2).a((alpha.getValue() as Number).toFloat())
                return Unit
            }
            else -> {
                val receiver = o as s0.T_2
                receiver.a((alpha.getValue() as Number).toFloat())
                return Unit
            }
        }
    }
}
