/*
 * Builds a nested flow from the owner's upstream state and an optional scope flag, then collects
 * it into a CollectorAdapter2 bound to the given scope.
 */
package app.flow

import orderlist.ui.OrderListFlow
import kotlinx.coroutines.flow.flow

class ScopedFlowCollector(
    val source: BooleanFlag?,
    val owner: FlagHolder
) : suspend (CollectorScope) -> Unit {

    override suspend fun invoke(scope: CollectorScope) {
        // A null source leaves flag null, and that null is passed into every wrapper that takes
        // it.
        val flag: ScopeFlag? = source?.let { ScopeFlag(scope, it) }
        val upstream = owner.state.upstream as StateSource
        val userFlow = BooleanFlag.buildFlow(
            PairFlow(
                OrderListFlow(
                    flow(
                        GroupFlow(
                            LinkedFlow(FirstCollector(flag, null), upstream),
                            MappedFlow(flag, owner, null), null
                        )
                    ), 9
                ), ViewModelSuspendLambda(0, null, owner, flag), null
            )
        )
        userFlow.collect(CollectorAdapter2(scope, 0))
    }
}
