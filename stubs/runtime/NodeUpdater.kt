// Thin adapter: NodeUpdater.set is Updater.set(value, setter) on the node being composed (a
// value-class member that compiled-form code can't name); hands on to a0.UpdaterCalls.
package runtime

import androidx.compose.runtime.Composer

object NodeUpdater {
    @JvmStatic
    fun set(composer: Composer, value: Any?, setter: Function2<*, *, Unit>) = a0.UpdaterCalls.set(composer, value, setter)
}
