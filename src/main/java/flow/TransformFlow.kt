/*
 * Implements the i_2 flow interface with a collect that picks one of six pipelines by kind,
 * casting the untyped source, extra and transform fields to what that kind expects. Kinds 0 to 3
 * wrap the downstream collector and hand it to the source's collect. Kind 4 emits a starting
 * header state before collecting extra. Any other kind passes source and extra, as an array of two
 * i_2 values, to c_2.a. A kind that does not match the field types fails with a ClassCastException
 * at collect time.
 */
package flow

import app.flow.AnchorSettleCollector
import app.flow.CardOwner
import app.basket2.PriceFlow
import app.util.sync.ServiceAdapter
import app.perks.data.PlacesRepository
import ii.g0_2
import ii.i0_2
import ii.i_2
import ii.j_2
import ii.n0_2
import ji.c_2
import io.intercom.android.sdk.m5.home.viewmodel.HeaderState
import kotlin.jvm.internal.Ref
import com.google.android.gms.internal.measurement.F1_2

class TransformFlow(
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
    @JvmField val transform: Any?,
    @JvmField val kind: Int
) : i_2 {
    override suspend fun collect(collector: j_2) {
        when (kind) {
            0 -> (source as CardOwner).collect(
                AnchorSettleCollector(collector, extra as F1_2, transform as String, 6)
            )
            1 -> (source as n0_2).collect(
                AnchorSettleCollector(collector, extra as PlacesRepository, transform as String, 7)
            )
            2 -> (source as CardOwner).collect(
                AnchorSettleCollector(collector, extra as ServiceAdapter, transform as String, 8)
            )
            3 -> (source as CardOwner).collect(
                PriceFlow(collector, extra as ServiceAdapter, transform as String)
            )
            4 -> {
                // The ref starts at the NoHeader state and is given to the wrapping collector
                // together with the transform, so both work on the same mutable element after the
                // first emit.
                val containerRef = Ref.ObjectRef<Any?>()
                val emptyHeaderState = source as HeaderState.NoHeader
                containerRef.element = emptyHeaderState
                collector.emit(emptyHeaderState)
                (extra as i_2).collect(
                    AnchorSettleCollector(containerRef, transform as Function3<*, *, *, *>, collector, 13)
                )
            }
            else -> {
                c_2.a(
                    collector,
                    i0_2.e,
                    g0_2(transform as Function3<*, *, *, *>, null),
                    arrayOf(source as i_2, extra as i_2)
                )
            }
        }
    }
}
