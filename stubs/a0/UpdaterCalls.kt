// Helper of the a0.r adapter: Updater.set/update are value-class members whose JVM names Java
// can't call, so a0.r hands on to them through here.
@file:Suppress("UNCHECKED_CAST")

package a0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object UpdaterCalls {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Function2<*, *, Unit>) =
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)

    @JvmStatic
    fun update(composer: Composer, value: Any?, block: Function2<*, *, Unit>) =
        Updater<Any?>(composer).update(value, block as Any?.(Any?) -> Unit)
}
