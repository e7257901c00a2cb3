/*
 * Adds a menu item to the basket. The file has an Intent helper for Parcelable extras and a
 * composable that reads four of the view model's flows: checkout state, total, submit result and
 * price. It draws the item, its options grouped by category, a quantity stepper and an add button.
 * Option rows and the stepper call the view model directly, and the add button launches
 * AuthGateCoroutine off the main thread with the live checkout State. The screen closes by
 * watching the submit result, not from the button's click.
 */
package com.jalbenia.tech.basket.add

import android.content.Intent
import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.cart.ui.AddItemButtonContent
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import app.basket2.ErrorResult
import app.basket2.SuccessResult
import com.jalbenia.tech.basket.basket.BasketScreen
import com.jalbenia.tech.places.R
import di.appViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.basket.option.AuthGateCoroutine
import result.ResultSuccess
import selection.ContactPoint

/** The Parcelable extra under [key], or null. */
inline fun <reified T : Parcelable> Intent.asParcelable(key: String): T? = IntentCompat.getParcelableExtra(this, key, T::class.java)

/**
 * The add-to-basket screen of BasketActivity (the basket screen when no dish is given): the menu item, its options and quantity, and the
 * button that puts it in the basket. Its view model reads the activity's extras (the same ids as
 * the parameters); adding (AuthGateCoroutine) sends a guest to sign-in first; once the basket is
 * stored and priced, the activity closes.
 */
@Composable
fun BasketPanel(
    foodId: String?,
    businessId: String,
    merchantId: String,
    menuId: String,
    categoryId: String,
    timeZone: String,
    orderFun: String,
    avByDefault: Boolean,
    preSelectedArgs: ContactPoint?,
    activity: FragmentActivity,
) {
    // Opened without a dish (the menu's basket button): the basket itself.
    if (foodId == null) return BasketScreen(activity)
    // Keyed on the activity, so recompositions reuse one view-model lookup instead of calling
    // appViewModel again each time.
    val viewModel = remember(activity) { activity.appViewModel(AddToBasketViewModel::class.java) }
    // The State object is kept apart from the delegated value below because AuthGateCoroutine is
    // handed the State itself rather than a snapshot of its current value.
    val uiState = viewModel.checkoutState.collectAsState()
    val state by uiState
    val total by viewModel.totalAmount.collectAsState()
    val submitted by viewModel.submitState.collectAsState()
    // This is null unless priceState holds a SuccessResult. For example, while it holds
    // LoadingResult or an ErrorResult, priced is null and the add button below stays disabled.
    val priced = viewModel.priceState.collectAsState().value as? SuccessResult
    val scope = rememberCoroutineScope()
    // Reruns each time submitState changes and finishes the activity only on ResultSuccess; any
    // other value leaves the screen open.
    LaunchedEffect(submitted) { if (submitted == ResultSuccess) activity.finish() }

    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(state.title, style = MaterialTheme.typography.headlineSmall)
                if (state.description.isNotEmpty()) Text(state.description)
                Text(state.price)
                if (state.isUnavailable) Text(stringResource(R.string.add_to_basket_unavailable))
                (viewModel.priceState.collectAsState().value as? ErrorResult)?.let { Text(it.message, color = MaterialTheme.colorScheme.error) }
                // groupBy keeps categories in order of first appearance. For example, options A1,
                // B1, A2 are drawn as heading A with A1 and A2, then heading B with B1.
                state.options.groupBy { it.categoryTitle }.forEach { (title, options) ->
                    Text(title, style = MaterialTheme.typography.titleMedium)
                    options.forEach { option ->
                        Row(Modifier.fillMaxWidth().clickable { viewModel.onOptionClick(option) }, verticalAlignment = Alignment.CenterVertically) {
                            // The checkbox takes no clicks itself (onCheckedChange is null), so a
                            // tap anywhere on the row goes to onOptionClick. The box shows ticked
                            // while the option's amount is above zero.
                            Checkbox(checked = option.amount > 0, onCheckedChange = null)
                            Text(option.name, Modifier.weight(1f))
                            Text("+${option.priceText}")
                        }
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    OutlinedButton(onClick = viewModel::decreaseQuantity) { Text("−") }
                    Text("${state.quantity}")
                    OutlinedButton(onClick = viewModel::increaseQuantity) { Text("+") }
                }
                // Enabled only when nothing is loading, the item is available, the option
                // selection is valid and a priced result exists. Because priced must be non-null
                // to enable the button, the fallback to totalAmount is what the label shows only
                // while the button is disabled. For example, while the server is still pricing,
                // the label carries the view model's total.
                Button(
                    onClick = { scope.launch(Dispatchers.IO) { AuthGateCoroutine(activity, viewModel, uiState)() } },
                    enabled = !state.isLoading && !state.isUnavailable && state.selection.isValid && priced != null,
                    modifier = Modifier.fillMaxWidth(),
                ) { ConstraintLayout(Modifier.fillMaxWidth()) { AddItemButtonContent(state.currencyFormat.format(priced?.result?.total ?: total)) } }
            }
        }
    }
}
