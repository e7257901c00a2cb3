/*
 * Adapts the two-argument onAction callback to one-argument callers. Kind 0 reads the argument as
 * the enabled flag and pairs it with NearbyPlaces. Any other kind reads it as a
 * CurrentLocationState and passes false. An argument of the wrong type throws ClassCastException.
 */
package app.home

import app.list.state.CurrentLocationState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

class ItemCallbackFunction(
    val callback: (Boolean, CurrentLocationState) -> Unit,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val enabled = p1 as Boolean
                callback.invoke(
                    enabled,
                    CurrentLocationState.NearbyPlaces
                )
            }
            else -> {
                val state = p1 as CurrentLocationState
                val force = false
                callback.invoke(
                    force,
                    state
                )
            }
        }
        return Unit
    }
}
