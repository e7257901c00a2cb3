/*
 * Shows the menu's order-function sheet. The offered functions come from the menu view model's
 * menuFlow, or all three when its value isn't a Business. The pick is held by
 * SelectOrderFunctionsViewModel, and Done copies it into the menu's orderTypeFlow before onDone
 * closes the sheet.
 */
package app.menu3

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.content.OrderFunctionSelector
import app.model.OrderType
import app.model2.Business
import app.model2.orderFunctions
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import com.jalbenia.tech.menu.select.orderfun.SelectOrderFunctionsViewModel
import com.jalbenia.tech.places.R

/**
 * The menu's order-function sheet (select-order-function-route): the order functions the place
 * offers, the picked one held by SelectOrderFunctionsViewModel; Done hands it to the menu
 * ([MenuDetailsViewModel.orderTypeFlow]) and closes the sheet.
 */
@Composable
fun OrderFunctionSheet(activity: ComponentActivity, entry: NavBackStackEntry, menu: MenuDetailsViewModel, onDone: () -> Unit) {
    // The view model is scoped to this back-stack entry, so the pick lasts only as long as that
    // entry.
    val model = viewModel<SelectOrderFunctionsViewModel>(entry, null, bh.u_2.B(activity, entry.defaultViewModelProviderFactory), entry.defaultViewModelCreationExtras)
    val state by model.uiFlow.collectAsState()
    val place by menu.menuFlow.collectAsState()
    val offered = (place as? Business)?.orderFunctions ?: listOf(OrderType.EatIn, OrderType.PickUp, OrderType.Delivery)
    // The pick is the first entry of functions that OrderType.parse accepts; unparsable entries
    // are skipped, and an empty list gives null.
    val picked = state.functions.firstNotNullOfOrNull { OrderType.parse(it) }
    Column(Modifier.padding(16.dp)) {
        // A tap replaces model.state with a one-element list holding the type's name.
        OrderFunctionSelector(Modifier.padding(vertical = 8.dp), offered, picked) { model.state.value = listOf(it.name) }
        // Done stays disabled until a pick parses, which the !! in its handler relies on.
        Button(enabled = picked != null, onClick = {
            menu.orderTypeFlow.value = picked!!
            onDone()
        }) { Text(stringResource(R.string.select_order_function_done)) }
    }
}
