/*
 * Returns the constant b0_2.E on every call, as a no-argument function.
 */
package app.fcm

import androidx.lifecycle.b0_2

object LifecycleStoreFactory : Function0<Any> {
    override fun invoke(): Any = b0_2.E
}
