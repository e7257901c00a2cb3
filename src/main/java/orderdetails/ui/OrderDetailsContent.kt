/*
 * Composable that hosts the order details navigation graph inside AppTheme. It uses a
 * NavController remembered across recompositions and starts at startDestinationRoute().
 * OrderDetailsGraphBuilder builds the graph from the display name, label, activity and that same
 * controller.
 */
package orderdetails.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.graph.OrderDetailsGraphBuilder
import app.routes.startDestinationRoute
import app.ui.compose2.AppTheme
import com.jalbenia.tech.orders.details.OrderDetailsActivity

@Composable
fun SwitchRowLeadingContent(
    displayName: String,
    label: String,
    details: OrderDetailsActivity,
) {
    AppTheme {
        val navController = rememberNavController()
        NavHost(
            navController,
            startDestinationRoute(),
            builder = OrderDetailsGraphBuilder(displayName, label, details, navController, 3)
        )
    }
}
