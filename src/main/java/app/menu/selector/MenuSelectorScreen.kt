package app.menu.selector

import android.content.Intent
import app.model2.orderFunctions
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
        val offered = business?.orderFunctions.orEmpty()
        OrderFunctionSelector(Modifier.padding(vertical = 8.dp), offered, orderType) {
            model.selectOrderFunction(it)
        }
        if (orderType == OrderType.PickUp) {
            // The pick-up time is chosen on the timeslot sheet, which opens once the place has slots.
            var sheetOpen by rememberSaveable { mutableStateOf(false) }
            val chosen = picks.activeTimeslot
            val label = when {
                chosen != null -> ZoneId.systemDefault().let { zone ->
                    DateFormatHolder.format(chosen.start.atZoneSameInstant(zone).toLocalTime(), chosen.end.atZoneSameInstant(zone).toLocalTime())
                }
                timeslots is LoadingResult -> stringResource(R.string.menu_selector_timeslots_loading)
                (timeslots.data as List<*>?).isNullOrEmpty() -> stringResource(R.string.menu_selector_no_timeslots)
                else -> stringResource(R.string.menu_selector_choose_time)
            }
            Text(label, Modifier.clickable { if (!(timeslots.data as List<*>?).isNullOrEmpty()) sheetOpen = true }.padding(vertical = 4.dp))
            if (sheetOpen) TimeslotSheet(businessId, chosen, { sheetOpen = false }, model::selectTimeslot)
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
