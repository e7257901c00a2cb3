// Thin adapter: runtime.ComposerUtils is a humanized name for Compose runtime helpers as
// compiled-form code calls them: updateChangedFlags/mergeChangedFlags are
// androidx.compose.runtime.updateChangedFlags (published for compiled code); updateNode/applyUpdate
// are Updater.set on the node being composed; mutableStateOf, derivedStateOf, LaunchedEffect
// (launchEffect) and the context rememberCoroutineScope builds on (createScope) hand on to the
// runtime (through runtime.Effects). The package composeruntime aliases it.
@file:Suppress("INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext

object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun mergeChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun updateNode(composer: Composer, value: Any?, setter: Function2<*, *, Unit>) = a0.UpdaterCalls.set(composer, value, setter)

    @JvmStatic
    fun applyUpdate(composer: Composer, value: Any?, setter: Function2<*, *, Unit>) = a0.UpdaterCalls.set(composer, value, setter)

    @JvmStatic
    fun mutableStateOf(value: Any?, policy: Any?): MutableState<Any?> = Effects.mutableStateOf(value, policy) as MutableState<Any?>

    @JvmStatic
    fun derivedStateOf(calculation: Function0<*>): State<Any?> = androidx.compose.runtime.derivedStateOf(calculation as () -> Any?)

    @JvmStatic
    fun launchEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) = Effects.launchedEffect(composer, key, block)

    @JvmStatic
    fun createScope(composer: Composer): CoroutineContext = Effects.emptyContext(composer)
}
