/*
 * Turns a list of foods into food/result pairs in the same order. The pager model's flags choose
 * whether a food gets an empty result or a lookup through its analytics tracker, which receives
 * the model's business, time zone, service and category values.
 */
package app.menu.ui

import app.location.access.ItemResult
import app.location.access.ItemResultEmpty
import app.menu.Food
import com.jalbenia.tech.menu.details.pager.FoodPagerViewModel

class PagerFlowTransform(private val model: FoodPagerViewModel) {

    // Pairs every food with its result; available foods skip the lookup when prices are shown
    suspend fun transform(foods: List<Food>): List<Pair<Food, ItemResult>> {
        return foods.map { food ->
            val result = if (food.availability && model.showPrices) {
                ItemResultEmpty
            } else {
                // Reached when the food is unavailable or prices are hidden; each suspending call
                // finishes before the next food is mapped, so lookups run one at a time in list
                // order.
                model.analyticsTracker.fetchResult(
                    food.availability,
                    model.businessId,
                    model.timeZone,
                    model.serviceType,
                    model.categoryId
                )
            }
            Pair(food, result)
        }
    }
}
