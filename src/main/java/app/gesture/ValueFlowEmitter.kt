/*
 * Snaps the owner's scale directly to the stored value when run is called.
 */
package app.gesture

import coroutines.CoroutineScope

class ValueFlowEmitter(
    private val owner: ZoomState,
    private val value: Float
) {
    suspend fun run(scope: CoroutineScope) {
        owner.scale.snapTo(value)
    }
}
