/*
 * Defers a ScreenUtils.placesMap call: it stores every argument and, when invoked, passes them
 * back together with the given Composer. changed gets its lowest bit set through changed or 1
 * before going through a0.r.a0, changed1 goes through a0.r.a0 as is, and defaults is passed
 * directly. The p2 argument is ignored.
 */
package app.cluster.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.ScreenUtils
import kotlin.jvm.internal.Lambda

class PlacesMapContentWrapper(
    private val modifier: Modifier,
    private val context: Context,
    private val viewState: PlacesMapUiSettings,
    private val actions: PlacesMapProperties,
    private val viewModel: c9.j_2,
    private val mapController: c9.n0_2,
    private val items: List<Any?>,
    private val clusterStyle: PlacesClusterStyle,
    private val scaffoldState: G.g0_2,
    private val onReset: Function0<Unit>?,
    private val content: Function2<Composer, Int, Unit>?,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        ScreenUtils.placesMap(
            modifier,
            context,
            viewState,
            actions,
            viewModel,
            mapController,
            items,
            clusterStyle,
            scaffoldState,
            onReset,
            content,
            p1,
            a0.r.a0(changed or 1),
            a0.r.a0(changed1),
            defaults
        )
    }
}
