/*
 * Serves several view-model callbacks from one callable type chosen by kind. Kind 0 may launch a
 * map refresh, kind 1 maps the selected tab to a ServiceType, and the other kinds build flows
 * through MapFlowLambda variants 0 and 1.
 */
package app.list.state

import androidx.lifecycle.n0_2
import app.ordering.ServiceType
import com.jalbenia.tech.mapnlist.MapAndListViewModel
import fi.r0_2
import ii.s0_2

class MapAndListCallbacks(val viewModel: MapAndListViewModel, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val mapAndListViewModel = this.viewModel
        when (kind) {
            0 -> {
                val job: r0_2? = mapAndListViewModel.loadJob
                // A new MapRefreshLambda job is launched only when loadJob is null or its a()
                // check returns false; the new job then replaces loadJob.
                if (job == null || !job.a()) {
                    mapAndListViewModel.loadJob = fi.D_2.y(n0_2.i(mapAndListViewModel), fi.M_2.b, null, MapRefreshLambda(mapAndListViewModel, null), 2)
                }
                return Unit
            }
            1 -> {
                val ordinal = (mapAndListViewModel.selectedTab.value as MapTab).ordinal
                // Tab ordinals map in order, so ordinal 2 gives ClickCollect; any ordinal above 3
                // throws.
                return when (ordinal) {
                    0 -> ServiceType.Nearby
                    1 -> ServiceType.EatIn
                    2 -> ServiceType.ClickCollect
                    3 -> ServiceType.Delivery
                    else -> throw C2.P_2(0)
                }
            }
            // Kind 2 uses mapTypeLazy's value with variant 0, and every other kind uses
            // selectedLocationFlow with variant 1.
            2 -> return B3.J_2.c(s0_2.C(mapAndListViewModel.mapTypeLazy.value as ii.i_2, MapFlowLambda(null, mapAndListViewModel, 0)), n0_2.i(mapAndListViewModel))
            else -> return s0_2.C(mapAndListViewModel.selectedLocationFlow, MapFlowLambda(null, mapAndListViewModel, 1))
        }
    }
}
