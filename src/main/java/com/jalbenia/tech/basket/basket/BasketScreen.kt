package com.jalbenia.tech.basket.basket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.basket.BasketFoodListItemOptionsUiState
import app.basket.BasketFoodListItemUiState
import app.basket.DisableBasketItem
import app.basket.EnableBasketItem
import app.checkout.CheckoutSummaryRoute
import basketjobs.CheckoutCoroutine
import checkoutnav.CheckoutNavigator
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import com.jalbenia.tech.places.R
import di.appViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The basket screen of BasketActivity (opened without a dish, as the menu's basket button does;
 * the first commit's host is UiHelpers.basketScreen, in a merged file that is not built): the
 * place, each dish with its amount buttons, options and price, the server's subtotal, the allergy and cooking
 * notes (stored with the basket), and Place order, the basket's checkout action (CheckoutCoroutine),
 * which goes on to the checkout summary of the place (CheckoutSummaryRoute, with the route's
 * business_id) in this activity; back there returns to the basket. Once the order is placed (by
 * checkout's payment screen) and the basket shows again, the activity closes.
 */
@Composable
fun BasketScreen(activity: FragmentActivity) {
    var checkoutAt by rememberSaveable { mutableStateOf<String?>(null) }
    val businessId = checkoutAt
    if (businessId == null) return BasketContent(activity) { checkoutAt = it }
    BackHandler { checkoutAt = null }
    val checkout = remember(businessId) { activity.appViewModel(CheckoutSummaryViewModel::class.java, mapOf("business_id" to businessId)) }
    CheckoutSummaryRoute(activity, checkout)
}

@Composable
private fun BasketContent(activity: FragmentActivity, checkoutNavigator: CheckoutNavigator) {
    val model = remember(activity) { activity.appViewModel(BasketViewModel::class.java) }
    val state by model.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(state.exit) { if (state.exit) activity.finish() }

    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(state.businessName, style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(R.string.basket_items_title), style = MaterialTheme.typography.titleMedium)
                state.listItems.forEach { row ->
                    when (row) {
                        is BasketFoodListItemUiState -> Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text("${row.amount} × ${row.title}", Modifier.weight(1f))
                            // The amount buttons: one fewer (none takes the dish out), one more.
                            TextButton(onClick = { scope.launch(Dispatchers.IO) { DisableBasketItem(model, row.internalId)() } }) { Text("−") }
                            TextButton(onClick = { scope.launch(Dispatchers.IO) { EnableBasketItem(model, row.internalId)() } }) { Text("+") }
                            Text(row.price)
                        }
                        is BasketFoodListItemOptionsUiState -> Text("  + ${row.text}")
                    }
                }
                Text(stringResource(R.string.basket_subtotal, state.subTotal))
                OutlinedTextField(state.allergies, model::onAllergiesChange, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.food_allergies)) })
                OutlinedTextField(state.cookingRequests, model::onCookingRequestsChange, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.basket_cooking_requests)) })
                Button(
                    onClick = { scope.launch(Dispatchers.Default, block = CheckoutCoroutine(model, scope, checkoutNavigator, null)) },
                    enabled = !state.isLoading && state.productsAmount > 0,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.basket_place_order)) }
            }
        }
    }
}
