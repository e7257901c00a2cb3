/*
 * Wraps an upstream flow, or an array of flows, and picks its behaviour at collect time from
 * caseIndex. Most branches collect the upstream through a wrapper collector, such as FlowEmitter,
 * that receives the downstream collector and argument. The rest apply kotlinx operators directly:
 * catch, takeWhile, and combine over two, three or any number of flows. upstream and argument are
 * untyped and cast per branch, so a caseIndex that doesn't fit their real types throws
 * ClassCastException when collection starts.
 */
package app.flow

import app.avatar.AvatarSourceResolver
import app.cache.places.BusinessRepository
import app.cache.places.FlowMapper
import app.events.ui.ViewModelCollector
import app.home.SettingsFlowMapper
import app.cache.tasks.MultiTypeHolder
import app.menu2.CompositeHelper
import app.menus.MenuRepository
import orderlist.ui.OrderListFlow
import state.PlacesUserId
import app.places.SettingsCollector
import app.region.FlowHelper
import app.flowmodel.RegionCodeEmitter
import app.reviews.ReviewListCollector
import app.datastore.SettingsRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.takeWhile

class SwitchableFlow(
    val upstream: Any?,
    val caseIndex: Int,
    val argument: Any?
) : Flow<Any?> {

    /**
     * The secondary constructors pick the branch their argument types fit: 20 for takeWhile, 21
     * for a three-flow combine, 9 for an OrderListFlow with a FlowHelper, and 23 for a two-flow
     * combine.
     */
    constructor(upstream: Flow<*>, predicate: suspend (Any?) -> Boolean) : this(upstream, 20, predicate)

    constructor(flows: Array<Flow<*>>, transform: suspend (Any?, Any?, Any?) -> Any?) : this(flows, 21, transform)

    constructor(upstream: OrderListFlow, helper: FlowHelper) : this(upstream, 9, helper)

    constructor(flows: Array<Flow<*>>, transform: suspend (Any?, Any?) -> Any?) : this(flows, 23, transform)

    /**
     * Each collect call builds a new wrapper, so separate collections of the same instance get
     * separate wrapper instances.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            // FlowEmitter's numeric argument is its own mode, not caseIndex, and has no fixed
            // offset from it: 0 gives 2, 12 gives 16, and 25 gives 27.
            0 -> (upstream as Flow<*>).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    2,
                    argument
                ) as FlowCollector<Any?>
            )

            1 -> (upstream as Flow<*>).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    3,
                    argument
                ) as FlowCollector<Any?>
            )

            // Collecting a SharedFlow never completes normally, so this branch, like 7, 17 and 28,
            // suspends until the coroutine is cancelled or the wrapper throws.
            2 -> (upstream as SharedFlow<*>).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    4,
                    argument
                ) as FlowCollector<Any?>
            )

            // Branches 3, 8, 10 and 16 cast argument to PlacesUserId, SettingsRepository,
            // MultiTypeHolder or BusinessRepository before building the wrapper.
            3 -> (upstream as Flow<*>).collect(
                SettingsFlowMapper(
                    collector as FlowCollector<*>,
                    argument as PlacesUserId,
                    1
                ) as FlowCollector<Any?>
            )

            // upstream is itself a SwitchableFlow, so its own caseIndex chooses the inner branch,
            // and FlowEmitter mode 7 sees that branch's output.
            4 -> (upstream as SwitchableFlow).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    7,
                    argument
                ) as FlowCollector<Any?>
            )

            5 -> (upstream as AccountEntry).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    9,
                    argument
                ) as FlowCollector<Any?>
            )

            6 -> (upstream as SwitchableFlow).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    11,
                    argument
                ) as FlowCollector<Any?>
            )

            7 -> (upstream as SharedFlow<*>).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    13,
                    argument
                ) as FlowCollector<Any?>
            )

            8 -> (upstream as Flow<*>).collect(
                SettingsFlowMapper2(
                    collector as FlowCollector<*>,
                    argument as SettingsRepository
                ) as FlowCollector<Any?>
            )

            9 -> (upstream as OrderListFlow).collect(
                RegionCodeEmitter(
                    collector as FlowCollector<*>,
                    argument as FlowHelper,
                    0
                ) as FlowCollector<Any?>
            )

            10 -> (upstream as Flow<*>).collect(
                AvatarSourceResolver(
                    collector as FlowCollector<*>,
                    argument as MultiTypeHolder
                ) as FlowCollector<Any?>
            )

            11 -> (upstream as Flow<*>).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    15,
                    argument
                ) as FlowCollector<Any?>
            )

            // Like branch 5 this takes an AccountEntry, but argument must be a CompositeHelper.
            12 -> (upstream as AccountEntry).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    16,
                    argument as CompositeHelper
                ) as FlowCollector<Any?>
            )

            13 -> (upstream as Flow<*>).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    17,
                    argument
                ) as FlowCollector<Any?>
            )

            14 -> (upstream as Flow<*>).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    18,
                    argument
                ) as FlowCollector<Any?>
            )

            15 -> (upstream as Flow<*>).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    19,
                    argument
                ) as FlowCollector<Any?>
            )

            16 -> (upstream as Flow<*>).collect(
                FlowMapper(
                    collector as FlowCollector<*>,
                    argument as BusinessRepository
                ) as FlowCollector<Any?>
            )

            17 -> (upstream as SharedFlow<*>).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    21,
                    argument
                ) as FlowCollector<Any?>
            )

            // upstream failures are handed to the error handler together with the downstream collector
            18 -> (upstream as Flow<Any?>).catch { cause ->
                (argument as SessionReadErrorHandler).invoke(this, cause)
            }.collect(collector)

            // A fresh Ref.ObjectRef, holding null at first, is created on each collection, so
            // TrackingCollector starts every collection with its own empty holder.
            19 -> (upstream as Flow<*>).collect(
                TrackingCollector(
                    Ref.ObjectRef<Any?>(),
                    collector as FlowCollector<*>,
                    argument
                ) as FlowCollector<Any?>
            )

            // takeWhile ends collection at the first value failing the predicate and drops that
            // value: for 1, 2, 5, 3 with x < 4, only 1 and 2 arrive.
            20 -> (upstream as Flow<Any?>).takeWhile(argument as suspend (Any?) -> Boolean).collect(collector)

            // combine waits until each flow has emitted once, then calls transform with the latest
            // values on every new emission; only the first three values reach transform.
            21 -> {
                val transform = argument as suspend (Any?, Any?, Any?) -> Any?
                combine(*(upstream as Array<Flow<Any?>>)) { values ->
                    transform(values[0], values[1], values[2])
                }.collect(collector)
            }

            // Takes the same types as branch 9 but wraps with SettingsCollector; the OrderListFlow
            // constructor selects 9, so 22 needs the primary constructor.
            22 -> (upstream as OrderListFlow).collect(
                SettingsCollector(
                    collector as FlowCollector<*>,
                    argument as FlowHelper
                )
            )

            23 -> {
                val transform = argument as suspend (Any?, Any?) -> Any?
                combine(*(upstream as Array<Flow<Any?>>)) { values ->
                    transform(values[0], values[1])
                }.collect(collector)
            }

            // transform gets the whole latest-values array, so this branch fits any number of
            // flows; with an empty array combine completes without emitting.
            24 -> {
                val transform = argument as suspend (Array<Any?>) -> Any?
                combine(*(upstream as Array<Flow<Any?>>)) { values ->
                    transform(values)
                }.collect(collector)
            }

            // Branches 25 and 26 cast argument to Function1 or MenuRepository first, so a wrong
            // type throws before any upstream value is collected.
            25 -> (upstream as Flow<*>).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    27,
                    argument as Function1<*, *>
                ) as FlowCollector<Any?>
            )

            26 -> (upstream as Flow<*>).collect(
                FlowEmitter(
                    collector as FlowCollector<*>,
                    28,
                    argument as MenuRepository
                ) as FlowCollector<Any?>
            )

            // Branches 27 and 28 share ReviewListCollector, differing in its mode, 0 or 1, and in
            // needing a SharedFlow for 28.
            27 -> (upstream as Flow<*>).collect(
                ReviewListCollector(
                    collector as FlowCollector<*>,
                    argument,
                    0
                ) as FlowCollector<Any?>
            )

            28 -> (upstream as SharedFlow<*>).collect(
                ReviewListCollector(
                    collector as FlowCollector<*>,
                    argument,
                    1
                ) as FlowCollector<Any?>
            )

            else -> (upstream as Flow<*>).collect(ViewModelCollector(collector, 0, argument))
        }
    }
}
