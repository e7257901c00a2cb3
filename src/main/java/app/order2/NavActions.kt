/*
 * Runs one of several navigation callbacks, picked by the kind given at construction, and casts
 * both arguments to the types that branch expects. Kinds 0 and 1 open the map/list screen, kind 2
 * opens the order-function route, and any other kind opens the article gallery.
 */
package app.order2

import app.list.state.BasketItemsFetchCallable
import app.model.OrderType
import app.model2.MediaType
import app.screens2.ScreenUtils
import app.util2.Helpers
import compose.MapListMode
import z3.D_2
import z3.p_2
import z3.o

class NavActions(val navigator: D_2, val kind: Int) : Function2<Any, Any?, Unit> {
    override fun invoke(param1: Any, param2: Any?) {
        when (kind) {
            0 -> {
                // An argument of the wrong type throws ClassCastException. For example, true with
                // a BasketItemsFetchCallable opens Map mode, and false opens List mode.
                val showMap = param1 as Boolean
                var itemsUtil = param2 as BasketItemsFetchCallable
                val mode: MapListMode = if (showMap) {
                    MapListMode.Map
                } else {
                    MapListMode.List
                }
                Helpers.navigateToMapList(navigator, itemsUtil, mode)
                Unit
            }
            1 -> {
                val showMap = param1 as Boolean
                var itemsUtil = param2 as BasketItemsFetchCallable
                val mode: MapListMode = if (showMap) {
                    MapListMode.Map
                } else {
                    MapListMode.List
                }
                Helpers.navigateToMapList(navigator, itemsUtil, mode)
                Unit
            }
            2 -> {
                var menuid = param1 as String
                var ordertype = param2 as OrderType
                val input = arrayOfNulls<String>(2)
                input[0] = menuid
                input[1] = ordertype.name
                // For example, menu id "m1" with an OrderType constant named X gives
                // "select-order-function-route/m1/X".
                val navRoute = "select-order-function-route/${input.joinToString("/")}"
                p_2.o(navigator, navRoute, null, 6)
                Unit
            }
            else -> {

                // Both arguments must be strings, and the first one is passed on as the restaurant
                // id.
                val restaurantId = param1 as String
                var restaurant = param2 as String
                ScreenUtils.navigateToGallery(navigator, restaurantId, MediaType.Article, restaurant)
                Unit
            }
        }
    }
}
