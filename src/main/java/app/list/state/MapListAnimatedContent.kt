/*
 * Draws one side of the map/list switch. The boolean supplied by the animated container selects
 * either MapContent, fed from the UI state's bounds, centre position and map items plus listState,
 * or PagedItemsList, fed from the filter and sort states. The scope argument is never used. Each
 * side sits in its own replace group with its own key, so state remembered by one side is kept
 * apart from the other's.
 */
package app.list.state

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.list.ui.PagedItemsList
import app.map.MapContent

// ================== Anonymous lambdas ==================

// AnimatedContent body: the map when the flag is set, the paged list otherwise
class MapListAnimatedContent(
    private val data: MapAndListUiState,
    private val listState: c9.j_2,
    private val filterState: C3.d_2,
    private val sortState: H.E_2,
    private val actions: MapListEvents,
) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        showMap: Boolean,
        composer: Composer,
        changed: Int
    ) {
        if (showMap) {
            composer.startReplaceGroup(-1210523306)
            MapContent(
                null,
                data.bounds,
                data.centerPosition,
                listState,
                data.mapItems,
                composer,
                33344
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1210184507)
            // Item clicks in the list go straight to actions.onOpenBusinessDetails.
            PagedItemsList(
                null,
                filterState,
                sortState,
                actions.onOpenBusinessDetails,
                composer,
                64,
                1
            )
            composer.endReplaceGroup()
        }
    }
}
