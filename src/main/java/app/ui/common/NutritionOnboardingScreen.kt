/*
 * Shows the diet and ingredient options as one scrollable checklist and recomposes whenever the
 * view model's onboarding state emits. A tap builds the full list of selected ids with only that
 * item flipped, then saves it in a coroutine tied to this screen. Each checkbox shows only the
 * state's value, so a tick changes only when a new state arrives.
 */
package app.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.nutrition.model.ItemInfo
import com.jalbenia.tech.places.R
import com.jalbenia.tech.preferences.onboarding.NutritionOnboardingViewModel
import kotlinx.coroutines.launch

/**
 * The nutrition onboarding screen under the name its callers use (common/UiHelpers.kt's
 * NutritionOnboardingRoute, which stays out with that merged file): the diet and ingredient
 * options of [viewModel] (the screen's own view model when null); ticking one stores the choice,
 * Continue calls [onClose], the back button [onBackPressed].
 */
@Composable
fun NutritionOnboardingScreen(viewModel: NutritionOnboardingViewModel?, onBackPressed: () -> Unit, onClose: () -> Unit) {
    val model = viewModel ?: hiltViewModel<NutritionOnboardingViewModel>()
    val state by model.onboardingState.collectAsState()
    // This scope is cancelled when the screen leaves composition, which also cancels any save
    // still running.
    val scope = rememberCoroutineScope()
    // Diets come before ingredients, so the saved ids keep that order and cover both sections.
    val items = state.diets.data + state.ingredients.data
    // This keeps each item whose selection differs from whether it is the tapped one. With a and c
    // ticked, tapping b keeps a and c and adds b, giving [a, b, c], while tapping c gives [a].
    val toggle = { item: ItemInfo ->
        val ids = items.filter { it.selected != (it.id == item.id) }.map { it.id }
        scope.launch { model.save(ids) }
        Unit
    }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        IconButton(onClick = onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
        for (section in listOf(state.diets, state.ingredients)) {
            Text(section.title.resolveCompose(), Modifier.padding(vertical = 8.dp))
            section.data.forEach { item ->
                Row(Modifier.fillMaxWidth().toggleable(item.selected) { toggle(item) }.padding(vertical = 4.dp)) {
                    // With a null handler, the row's toggleable is the only tap target, so one tap
                    // saves once.
                    Checkbox(checked = item.selected, onCheckedChange = null)
                    // trim removes the leading space left when the emoji is empty.
                    Text("${item.emoji} ${item.name}".trim(), Modifier.padding(start = 8.dp))
                }
            }
        }
        Button(onClick = onClose, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.login_continue)) }
    }
}
