/*
 * Zero-argument handler that calls the captured FlagCallback with false when kind is 0 and with
 * true for any other kind.
 */
package business.details.ui

import callbacks.FlagCallback
import kotlin.jvm.internal.Lambda

/**
 * Boolean setter lambda.
 */
class BooleanSetterLambda(
    @JvmField val callback: FlagCallback,
    @JvmField val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> callback(false)
            else -> callback(true)
        }
    }
}
