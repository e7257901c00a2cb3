/*
 * Turns one suspend call with two untyped arguments into one of two behaviours, fixed by the
 * constructor used. Given a block and an orientation, it passes the velocity's vertical or
 * horizontal component to that block. Given a variant holder, it emits countdown states for a list
 * of loyalty entries into a flow collector once per second while the latest expiration is still
 * near.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.model2.LoyaltyData
import motion.Velocity
import app.nfc.payment.InactiveCountdown
import payment.sheet.data.VariantHolder

class ThrottledBatchEmitter private constructor(
    private val mode: Int,
    private val payload: Any,
    private val block: (suspend (CoroutineScope, Float) -> Unit)?,
) : suspend (Any?, Any?) -> Unit {

    constructor(holder: VariantHolder) : this(1, holder, null)

    constructor(block: suspend (CoroutineScope, Float) -> Unit, source: Orientation) : this(0, source, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?, argument: Any?) {
        // Mode 0 comes only from the block constructor and mode 1 only from the holder
        // constructor, so callers must pass the matching receiver and argument types or the casts
        // throw.
        when (mode) {
            0 -> emitTimed(receiver as CoroutineScope, argument as Velocity)
            else -> emitBatches(receiver as FlowCollector<List<Any?>>, argument as List<LoyaltyData>)
        }
    }

    private suspend fun emitTimed(scope: CoroutineScope, velocity: Velocity) {
        // Hands over the velocity component along the given orientation.
        val speed = if (payload as Orientation == Orientation.Vertical) velocity.y else velocity.x
        block!!(scope, speed)
    }

    private suspend fun emitBatches(collector: FlowCollector<List<Any?>>, items: List<LoyaltyData>) {
        // An empty list yields null here and so an expiration of -1, which sends one empty list;
        // entries lacking an expiration rank as 0.
        val latest = items.maxByOrNull { it.activation?.expirationTime?.toEpochMilli() ?: 0L }
        val expiresAt = latest?.activation?.expirationTime?.toEpochMilli() ?: -1L
        // Nothing left to count down: every entry is emitted once as inactive.
        if (expiresAt == -1L || expiresAt <= System.currentTimeMillis()) {
            collector.emit(items.map { InactiveCountdown(it) })
            return
        }
        // Refreshes the countdown every second until two seconds after the latest expiration.
        while (2000 + expiresAt > System.currentTimeMillis()) {
            collector.emit(items.map { (payload as VariantHolder).toCountdownState(it) })
            delay(1000L)
        }
    }
}
