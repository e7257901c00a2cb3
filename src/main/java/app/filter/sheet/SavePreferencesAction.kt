/*
 * Saves one diet or ingredient choice for a user by running SelectionInvoker on the repository's
 * dispatcher, then clears currentRequest.
 */
package app.filter.sheet

import com.jalbenia.tech.preferences.onboarding.NutritionOnboardingViewModel
import kotlinx.coroutines.withContext
import app.cache.dao.SelectionInvoker
import selection.ItemInfo

suspend fun NutritionOnboardingViewModel.savePreferencesAction(userId: String, selectedItem: ItemInfo) {
    val nutrition = selectedItem.item
    // The stored flag is the opposite of the item's current selected value, so an item that is
    // selected now is saved as unselected.
    val isSelected = !selectedItem.selected
    val repository = preferencesRepository.repository
    withContext(
        repository.dispatcher,
        SelectionInvoker(repository, nutrition.category, userId, nutrition.id, isSelected)
    )
    // This is reached only after withContext returns; if the call throws, currentRequest keeps its
    // value.
    currentRequest = null
}
