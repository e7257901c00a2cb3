package app.business

import android.net.Uri
import androidx.navigation.NavController
import app.model.OrderType

/**
 * Opens a business's details screen (BusinessDetailsActivity) through the main graph's
 * business_details_activity_route; each id is encoded so that a '/' inside one cannot split the
 * path.
 */
fun navigateToBusiness(navController: NavController, businessId: String, merchantId: String, sid: String, orderType: OrderType) {
    navController.navigate(
        "business_details_activity_route/" +
            listOf(businessId, merchantId, sid, orderType.name).joinToString("/") { Uri.encode(it) }
    )
}
