package app.menu.selector

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.textPrimaryColor
import app.compose2.textSecondaryColor
import app.content.OrderFunctionSelector
import app.menu3.MenuDetailActivityArgs
import app.model.OrderType
import com.jalbenia.tech.menu.details.MenuDetailsActivity
import com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel
import com.jalbenia.tech.places.R
import hilt.compose.hiltViewModel
import java.time.ZoneId
import result.LoadingResult
import result.SuccessResult
import timeformat.DateFormatHolder

/** Creates the menu selector of one place (the component's assisted factory). */
fun interface MenuSelectorFactory {
    fun create(businessId: String, orderFunction: OrderType, businessName: String): MenuSelectorViewModel
}

/**
 * The menu selector of a place: the user picks how to order (eat in, pick up, delivery), a pick-up
 * timeslot and one of the place's menus, then opens that menu (MenuDetailsActivity) with the picks.
 */
@Composable
fun MenuSelectorScreen(businessId: String, orderFunction: OrderType, businessName: String) {
    val model = hiltViewModel<MenuSelectorViewModel, MenuSelectorFactory>(key = businessId) { it.create(businessId, orderFunction, businessName) }
    val picks by model.uiState.collectAsState()
    val timeslots by model.preferencesState.collectAsState()
    val business by model.businessState.collectAsState()
    val menus by model.businessSummary.collectAsState(emptyList())
    val context = LocalContext.current
    val orderType = picks.selectedOrderFunction ?: model.orderFunction
    Column(Modifier.padding(16.dp)) {
        Text(businessName)
        // Only the order functions the place offers.
        val offered = business?.let {
            listOfNotNull(OrderType.EatIn.takeIf { _ -> it.orderFunEatIn }, OrderType.PickUp.takeIf { _ -> it.orderFunPickUp },
                OrderType.Delivery.takeIf { _ -> it.orderFunDelivery })
        }.orEmpty()
        OrderFunctionSelector(Modifier.padding(vertical = 8.dp), offered, orderType) {
            model.selectOrderFunction(it)
        }
        if (orderType == OrderType.PickUp) {
            when (val slots = timeslots) {
                is LoadingResult -> Text(stringResource(R.string.menu_selector_timeslots_loading))
                is SuccessResult -> slots.data.forEach { slot ->
                    val zone = ZoneId.systemDefault()
                    val span = DateFormatHolder.format(slot.start.atZoneSameInstant(zone).toLocalTime(), slot.end.atZoneSameInstant(zone).toLocalTime())
                    Text(span, Modifier.testTag("timeslot").clickable { model.selectTimeslot(slot) }.padding(vertical = 4.dp),
                        color = if (slot == picks.activeTimeslot) textPrimaryColor() else textSecondaryColor())
                }
                else -> Text(stringResource(R.string.menu_selector_no_timeslots))
            }
        }
        menus.forEach { menu ->
            Text(menu.name, Modifier.clickable { model.selectMenu(menu.id) }.padding(vertical = 8.dp),
                color = if (menu.id == picks.selectedMenuId) textPrimaryColor() else textSecondaryColor())
        }
        val merchantId = business?.merchantId.orEmpty()
        val menu = picks.menu
        // Nothing opens until a stored menu is picked and the place's merchant is known.
        Button(enabled = menu != null && merchantId.isNotEmpty(), onClick = {
            val args = MenuDetailActivityArgs(businessId, merchantId, menu!!.id, orderType, null, picks.activeTimeslot, null)
            context.startActivity(Intent(context, MenuDetailsActivity::class.java).putExtra("args", args))
        }) { Text(stringResource(R.string.menu_selector_open)) }
    }
}
