package app.graph

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.routes.startDestinationRoute
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import orderdetails.ui.OrderDetailsContent

/**
 * The order screen's navigation graph (orderdetails.ui.SwitchRowLeadingContent hands it to its
 * NavHost): its start destination shows the order [orderId] of [businessId] as OrderDetailsContent
 * draws it for [activity].
 */
class OrderDetailsGraphBuilder(
    private val orderId: String,
    private val businessId: String,
    private val activity: OrderDetailsActivity,
    private val navController: NavHostController,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(startDestinationRoute()) {
            OrderDetailsContent(orderId, businessId, activity, 0).invoke(currentComposer, 0)
        }
    }
}
