/*
 * A `Disposable` whose `dispose` performs one of four cleanups chosen by `kind`. The untyped slots
 * `owner`, `key` and `map` mean different things in each branch. Kind 0 finishes a back-stack
 * transition and drops the entry from a state list. Kind 1 saves a registry's values before
 * unregistering it. Kind 2 detaches a lifecycle observer and runs the pending effect. Every other
 * kind removes `owner` from a state list and from a transition size map.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import animation.TransitionScope
import events.EventHandle
import kotlin.jvm.internal.Ref
import navcore.BackStackEntry
import observers.LifecycleWatcher
import runtime.Disposable
import saveable.HolderState
import saveable.RegistryEntry
import snapshot.StateList

class DisposableAction(
    val owner: Any?,
    val key: Any?,
    val map: Any?,
    val kind: Int,
) : Disposable {

    /**
     * Reorders the arguments into the slots and fixes kind 3, so `dispose` takes the final branch.
     */
    constructor(map: StateList, owner: Any?, key: TransitionScope) : this(owner, key, map, 3)

    override fun dispose() {
        when (kind) {
            0 -> {
                val navigator = owner as DialogRouter
                val backStackEntry = key as BackStackEntry
                // The transition is marked complete before the entry leaves the list.
                navigator.navState().markTransitionComplete(backStackEntry)
                (map as StateList).remove(backStackEntry)
            }

            1 -> {
                val registryHandle = key as HolderState
                val map = registryHandle.savedStates
                val registry = owner as RegistryEntry
                if (registry.shouldSave) {
                    val values = registry.registry.performSave()
                    // An empty save removes the key rather than storing an empty map, so earlier
                    // saved values don't linger.
                    if (values.isEmpty()) map.remove(registry.key) else map[registry.key] = values
                }
                // `this.map` is needed here because the local `map` shadows the property.
                registryHandle.registries.remove(this.map)
            }

            2 -> {
                (owner as LifecycleOwner).lifecycle.removeObserver(key as LifecycleWatcher)
                ((map as Ref.ObjectRef<*>).element as EventHandle?)?.runPauseOrOnDisposeEffect()
            }

            else -> {
                val metadataMap = map as StateList
                metadataMap.remove(owner)
                (key as TransitionScope).sizeMap.remove(owner)
            }
        }
    }

}
