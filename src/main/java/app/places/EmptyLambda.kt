/*
 * Provides three shared no-argument callbacks that differ only in kind; every kind, including any
 * unlisted one, returns Unit with no other effect.
 */
package app.places

import kotlin.jvm.internal.Lambda

/**
 * No-argument lambda that does nothing.
 */
class EmptyLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? {
        // The kind check changes nothing, since all branches return Unit.
        when (kind) {
            0 -> return Unit
            1 -> return Unit
            else -> return Unit
        }
    }

    companion object {
        @JvmField
        val EMPTY_LAMBDA = EmptyLambda(0, 0)

        @JvmField
        val PREVIEW_EMPTY_LAMBDA = EmptyLambda(0, 1)

        @JvmField
        val DEFAULT_EMPTY_LAMBDA = EmptyLambda(0, 2)
    }
}
