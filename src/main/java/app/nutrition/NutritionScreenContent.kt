/*
 * Shows the diet and allergen choices and saves or resets them. NutritionMainContent collects the
 * view model's state into a scrolling column: the diets section, shared header pieces, the
 * ingredients section, then Save and reset buttons. Row taps go through one handler built over an
 * events bundle of the view model's toggle, reset and confirm and the activity's finish. Section
 * draws a title and one toggleable row per item. NutritionScreenContent themes the content and
 * runs it with the composer it is called with.
 */
package app.nutrition

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.designsystem.AppTheme
import app.nutrition.model.ItemInfo
import app.nutrition.model.SelectionList
import com.jalbenia.tech.places.R
import com.jalbenia.tech.preferences.main.NutritionMainViewModel

/**
 * The diet and allergy screen of NutritionActivity: both option lists with the user's choices
 * ticked; Save stores them once they differ from the saved ones.
 */
@Composable
fun NutritionMainContent(activity: ComponentActivity, model: NutritionMainViewModel = viewModel(activity)) {
    val state by model.uiState.collectAsState()
    // Bound references, so each event calls straight into the activity or the view model; the
    // bundle is rebuilt on every recomposition.
    val events = NutritionMainScreenEvents(activity::finish, model::reset, model::toggle, model::confirm)
    // This one handler is given to both sections, so diet rows and ingredient rows reach the view
    // model the same way.
    val toggle = EventForwarder(events, 0)
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Section(state.diets, toggle)
        // The first commit's lambdas: a spacer and divider between the sections, the Save label.
        ComposableLambdas.headerLambda(null, currentComposer, 0)
        Section(state.ingredients, toggle)
        // Save runs the view model's confirm; both buttons are enabled only while isButtonEnabled
        // is true.
        Button(onClick = events.onConfirm, enabled = state.isButtonEnabled, modifier = Modifier.fillMaxWidth(),
            content = { ComposableLambdas.footerLambda(this, currentComposer, 0) })
        // Reset shares Save's enabled flag, so it too is disabled while the choices match the
        // saved ones.
        TextButton(onClick = events.onReset, enabled = state.isButtonEnabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.nutrition_reset))
        }
    }
}

@Composable
private fun Section(section: SelectionList, toggle: (ItemInfo) -> Unit) {
    // The title is a UiText and is resolved during composition.
    Text(section.title.resolveCompose(), Modifier.padding(vertical = 8.dp))
    // The whole row is toggleable, so a tap anywhere on it hands the item, as currently shown, to
    // the handler, and the view model decides the new selection.
    section.data.forEach { item ->
        Row(Modifier.fillMaxWidth().toggleable(item.selected) { toggle(item) }.padding(vertical = 4.dp)) {
            // With no change callback the checkbox only displays the state, so a tap is handled
            // once, by the row.
            Checkbox(checked = item.selected, onCheckedChange = null)
            // When the emoji is empty the text starts with a space, which trim drops.
            Text("${item.emoji} ${item.name}".trim(), Modifier.padding(start = 8.dp))
        }
    }
}

/** The content NutritionActivity hands to setContent: a compiled composable lambda. */
class NutritionScreenContent(private val activity: ComponentActivity) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The same compiled-lambda call as the notification screen: the composable lambda is
        // invoked as (Composer, Int) with the caller's arguments.
        val content: @Composable () -> Unit = { AppTheme { NutritionMainContent(activity) } }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
