/*
 * Sends a tapped profile menu item to its destination according to its type. Orders, redeem and
 * invite start their activities, and support presents the Intercom messenger. SHEET sets the
 * shared visibility state to true. Nutrition starts NutritionActivity with a mode extra, and
 * privacy policy and terms open fixed web pages. Every other type falls through to the wrapped
 * SettingsNavigationLambda, so this handler only adds cases on top of it.
 */
package app.profile.state

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.links.openUrl
import com.jalbenia.tech.preferences.NutritionActivity.Mode as NutritionMode
import menu.ProfileItem as PlaceItem
import menu.ProfileItemType as Type
import settings.navigation.SettingsNavigationLambda
import com.jalbenia.tech.orders.OrderListActivity
import com.jalbenia.tech.preferences.NutritionActivity
import com.jalbenia.tech.redeem.RedeemCodeActivity
import com.jalbenia.tech.reward.InviteFriendsActivity
import io.intercom.android.sdk.Intercom

internal class NavigationActionHandler(private val context: Context,
                                       private val previousHandler: SettingsNavigationLambda,
                                       private val visibleState: MutableState<Boolean>) : (PlaceItem) -> Unit {

    override operator fun invoke(
        place: PlaceItem,
    ) {
        when (place.getType()) {
            Type.ORDERS -> context.startActivity(Intent(context, OrderListActivity::class.java))
            Type.REDEEM -> context.startActivity(Intent(context, RedeemCodeActivity::class.java))
            Type.INVITE -> context.startActivity(Intent(context,
                InviteFriendsActivity::class.java))
            Type.SUPPORT -> Intercom.client().present()
            // This only raises the flag. Nothing in this handler sets it back to false.
            Type.SHEET -> visibleState.value = true
            Type.NUTRITION -> {
                val intent = Intent(context, NutritionActivity::class.java)
                // The extra is stored under the key "mode" with NutritionMode.Main as its value,
                // so the key must match the one the activity looks up.
                intent.putExtra("mode", NutritionMode.Main)
                context.startActivity(intent)
            }
            Type.PRIVACY_POLICY -> openUrl(context, "https://www.company.example/privacy-policy")
            Type.TERMS -> openUrl(context, "https://www.company.example/terms-conditions")
            else -> previousHandler.invoke(place)
        }
    }
}
