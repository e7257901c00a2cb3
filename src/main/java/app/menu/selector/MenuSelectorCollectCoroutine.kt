/*
 * Applies each preference state the model publishes. collectLatest cancels an applyPreferences
 * call that is still suspended when a newer value arrives.
 */
package app.menu.selector

import com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel
import kotlinx.coroutines.flow.collectLatest

class MenuSelectorCollectCoroutine(private val model: MenuSelectorViewModel) {
    suspend operator fun invoke() {
        model.preferencesState.collectLatest { prefs ->
            model.applyPreferences(prefs)
        }
    }
}
