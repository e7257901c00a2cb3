/*
 * Composes the places map body. It works out the map paddings in pixels, starts effects that set
 * up clustering, load the items list and react to viewModel.d(), then draws the map through
 * bf.j_2.g and last the optional content. loadedItems is a remembered holder shared by two
 * effects. ListLoadCoroutine writes the copied items into it whenever items changes, and
 * SearchIngredientsSuspend is keyed on its current value, so it runs again after each new list.
 * placesState is shared by the map setup coroutine and PlaceholderLoader.
 */
package app.cluster.ui

import android.content.Context
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class PlacesMapContent(
    private val items: List<Any?>,
    private val viewModel: c9.j_2,
    private val mapController: c9.n0_2,
    private val mapConfig: R6.b_2,
    private val content: Function2<Composer, Int, Unit>?,
    private val context: Context,
    private val placesState: a0.W_2,
    private val clusterStyle: PlacesClusterStyle
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val composerImpl = p1 as a0.o_2
        // With p2 = 2 the masked value is 2, so when composerImpl.G() is true the whole body is
        // skipped through S(). Any other value, for example p2 = 3 (masked 3), composes the body.
        if ((p2 and 0xb) == 2 && composerImpl.G()) {
            composerImpl.S()
        } else {
            composerImpl.Z(-1546312445)
            val localDensity: a0.Q0_2 = I0.j0_2.e
            // Map paddings converted to pixels.
            val left = (composerImpl.l(localDensity) as c1.b_2).A(PlacesMapDimensions.LeftPadding).toInt()
            val top = (composerImpl.l(localDensity) as c1.b_2).A(PlacesMapDimensions.TopPadding).toInt()
            val right = (composerImpl.l(localDensity) as c1.b_2).A(PlacesMapDimensions.RightPadding).toInt()
            val bottom = (composerImpl.l(localDensity) as c1.b_2).A(PlacesMapDimensions.BottomPadding).toInt()
            val dimensions = PlacesMapDimensions(left, top, right, bottom)
            composerImpl.u(false)
            val mapSetup = MapLoadCoroutine(context, placesState, clusterStyle, dimensions, null)
            bf.e_2.h(items, mapSetup, p1, 72)
            val moving = viewModel.d()
            a0.r.e(p1, moving, PlaceholderLoader(viewModel, placesState, null))
            composerImpl.Z(1389406927)
            // The holder is created only when O() returns a0.k_2.a and is then stored with l0, so
            // later recompositions reuse the same holder and its list.
            var remembered = composerImpl.O()
            if (remembered === a0.k_2.a) {
                remembered = a0.r.O(emptyList<Any?>(), a0.P_2.A)
                composerImpl.l0(remembered)
            }
            val loadedItems = remembered as a0.W_2
            composerImpl.u(false)
            a0.r.e(composerImpl, items, ListLoadCoroutine(items, loadedItems, null))
            a0.r.e(
                composerImpl,
                loadedItems.value as List<*>,
                SearchIngredientsSuspend(placesState, items, loadedItems, null)
            )
            bf.j_2.g(
                mapController, null, 0.0f, 0L, false, false, mapConfig, 0L, 0.0f, null, null, null, false,
                0.0f, null, null, null, null, composerImpl, 2097152, 0
            )
            content?.invoke(composerImpl, 0)
        }
    }
}
