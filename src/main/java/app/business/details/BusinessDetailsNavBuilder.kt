/*
 * Registers the business details destination by passing its stored values and the route pattern to
 * AppUiUtils.addBusinessNavGraph. The route's business_id and merchant_id placeholders match the
 * keys that BusinessDetailsArgs reads.
 */
package app.business.details

import androidx.navigation.NavGraphBuilder
import app.ui5.AppUiUtils
import z3.D_2

class BusinessDetailsNavBuilder(
    private val business: String,
    private val businessId: String,
    private val menuId: Int,
    private val orderType: String,
    private val navArgument: D_2,
    private val onCartClick: () -> Unit
) : (NavGraphBuilder) -> Unit {
    override fun invoke(graph: NavGraphBuilder) {
        AppUiUtils.addBusinessNavGraph(
            graph,
            business,
            businessId,
            menuId,
            orderType,
            "business_details_screen_route/{business_id}/{merchant_id}",
            navArgument,
            onCartClick
        )
    }
}
