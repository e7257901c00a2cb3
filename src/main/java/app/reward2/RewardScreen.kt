package app.reward2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalbenia.tech.places.R
import com.jalbenia.tech.reward.get.GetRewardViewModel
import kotlinx.coroutines.launch

/**
 * The claim-a-reward screen of GetRewardActivity: how many of the perk's rewards the user holds,
 * and the buttons bar (claim, or leave). Claiming redeems through the view model, then [onBack]
 * closes the screen. The view model comes from the activity, which hands it the perk id.
 */
@Composable
fun RewardScreen(placeId: String, onBack: () -> Unit, modifier: Modifier = Modifier) {
    val model: GetRewardViewModel = viewModel(key = placeId)
    val state by model.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    val buttons = ButtonsBarUiState()
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            if (state.amountForUse.isEmpty()) stringResource(R.string.get_reward_none)
            else stringResource(R.string.get_reward_available, state.amountForUse)
        )
        Text(stringResource(R.string.get_reward_hint))
        if (state.errorMessage.isNotEmpty()) Text(state.errorMessage)
        Button(
            onClick = { scope.launch { LoadRewardsThenCallback(model, onBack).invoke(this) } },
            enabled = state.amountForUse.isNotEmpty(),
            modifier = Modifier.fillMaxWidth(),
        ) { Text(buttons.primaryTitle.resolveCompose()) }
        OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text(buttons.secondaryTitle.resolveCompose()) }
    }
}
