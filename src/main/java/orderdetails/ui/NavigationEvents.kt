/*
 * Turns a UI event value into a navigation call on the given NavHostController. The kind fixed for
 * each instance picks both the type the value must have and the destination. Routes are plain
 * strings with the value added as the last segment, and a value of the wrong type throws
 * ClassCastException.
 */
package orderdetails.ui

import androidx.navigation.NavHostController
import app.gallery.openGallery
import app.model.OrderType
import app.navigation.navigateToOrder
import app.orders.OrderRequest
import app.owner.OwnerType
import business.details.ui.OpenGalleryClickData
import business.details.ui.OpenReviewScreenClickData
import app.settings.ProfileLinkItem
import app.settings.ProfileMenuItem
import java.net.URLEncoder
import z3.k
import z3.q

class NavigationEvents(
    private val navController: NavHostController,
    private val kind: Int,
) : (Any?) -> Unit {

    // Each kind is a separate navigation handler sharing this class.
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val orderId = value as String
                navController.navigateToOrder(OrderRequest(type = OrderType.EatIn, orderId = orderId), false)
            }

            1 -> {
                value as String
                navController.q()
            }

            2 -> {
                val data = value as OpenGalleryClickData
                navController.openGallery(data.businessId, OwnerType.Business, data.itemId)
            }

            // Each part is URL-encoded on its own, so a slash or comma inside it cannot add route
            // segments. For businessId "a/b", rating 4.5 and location 41.3,19.8 the route is
            // review_list_activity_route/a%2Fb/4.5/41.3%2C19.8.
            3 -> {
                val data = value as OpenReviewScreenClickData
                val charset = Charsets.UTF_8
                val encodedId = URLEncoder.encode(data.businessId, charset.name())
                val encodedRating = URLEncoder.encode(data.rating.toString(), charset.name())
                val encodedLocation = URLEncoder.encode("${data.latitude},${data.longitude}", charset.name())
                navController.navigate("review_list_activity_route/" + encodedId + "/" + encodedRating + "/" + encodedLocation)
            }

            // The id is added without encoding, so it must already be valid as a single route
            // segment.
            4 -> {
                val id = value as String
                navController.navigate("news_activity_route/" + id)
            }

            5 -> {
                val id = value as String
                navController.navigate("article_details_activity_route/" + id)
            }

            6 -> {
                val id = value as String
                navController.navigate("events_activity_route/" + id)
            }

            7 -> {
                val orderType = value as OrderType
                // If k() returns null, nothing is stored, but q() still runs.
                navController.k()?.savedStateHandle?.set("arg-order-fun", orderType.name)
                navController.q()
            }

            8 -> {
                val item = value as ProfileMenuItem
                // Only a ProfileLinkItem with id 2 or 3 navigates; any other item or id does
                // nothing.
                if (item is ProfileLinkItem) {
                    when (item.id) {
                        2 -> navController.navigate("personal_details_screen_route")
                        3 -> navController.navigate("addresses_list_screen_route")
                    }
                }
            }

            9 -> {
                val id = value as String
                navController.navigate("event_details_activity_route/" + id)
            }

            else -> {
                val id = value as String
                navController.navigate("article_details_activity_route/" + id)
            }
        }
    }
}
