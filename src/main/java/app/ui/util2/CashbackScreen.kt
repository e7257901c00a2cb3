/*
 * Draws the custom-cashback form from one TypeCashbackViewModel's uiState. Each keystroke goes to
 * onAmountChanged, and the state's amount, message and done fields are drawn back. The button
 * passes the caller's callback to submit, and the view model decides when to call it.
 */
package app.ui.util2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.jalbenia.tech.checkout.payment.cashback.TypeCashbackViewModel
import com.jalbenia.tech.places.R
import di.appViewModel

/**
 * The custom-cashback screen: the amount to spend, what the user has, and the button that hands
 * the amount (minor units) to [onDone]. Without a [model] it takes the activity's, made by the
 * app's component from the activity's extras.
 */
@Composable
fun CashbackScreen(modifier: Modifier, model: TypeCashbackViewModel?, onDone: (Int) -> Unit) {
    // The cast throws if the composition is not hosted directly in a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    // Keyed on the activity, remember keeps one lookup across recompositions; a passed model skips
    // the lookup entirely.
    val viewModel = model ?: remember(activity) { activity.appViewModel(TypeCashbackViewModel::class.java) }
    // Each new state the flow emits recomposes the form.
    val state by viewModel.uiState.collectAsState()
    Column(modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween) {
        Column {
            OutlinedTextField(
                value = state.amount,
                onValueChange = viewModel::onAmountChanged,
                label = { Text(stringResource(R.string.custom_cashback_amount)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier = Modifier.fillMaxWidth(),
            )
            Text(state.message.resolveCompose())
        }
        Button(onClick = { viewModel.submit(onDone) }, enabled = state.doneEnabled, modifier = Modifier.fillMaxWidth()) {
            // An empty done label falls back to the screen's title string.
            Text(state.doneLabel.resolveCompose().ifEmpty { stringResource(R.string.custom_cashback_title) })
        }
    }
}
