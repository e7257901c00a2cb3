/*
 * For any mode, casts the value to Entry and returns KeyMatcher.matches on the entry's key and the
 * captured key, which may be null. An argument that is not an Entry throws ClassCastException.
 */
package app.ui.lambda2

import matching.KeyMatcher
import kotlin.jvm.internal.Lambda

class ValueMatchLambda(
    @JvmField val key: Int?,
    @JvmField val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (this.mode) {
            0 -> {
                val entry = value as Entry
                return KeyMatcher.matches(entry.key, this.key)
            }
            else -> {
                val entry = value as Entry
                return KeyMatcher.matches(entry.key, this.key)
            }
        }
    }
}
