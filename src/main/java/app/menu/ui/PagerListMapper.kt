/*
 * Hands food/result pairs to the pager model's business services repository and returns what it
 * loads.
 */
package app.menu.ui

import app.location.access.ItemResult
import app.menu.Food
import com.jalbenia.tech.menu.details.pager.FoodPagerViewModel

class PagerListMapper(private val pagerModel: FoodPagerViewModel) {

    suspend operator fun invoke(items: List<Pair<Food, ItemResult>>): List<Pair<Food, ItemResult>> {
        // An empty list is returned at once, without calling the repository.
        return if (items.isEmpty()) {
            emptyList()
        } else {
            pagerModel.businessServicesRepository.loadBusinessesByIds(items)
        }
    }
}
