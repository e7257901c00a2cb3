/*
 * Builds the food list flow for the pager's menu and category, reading both ids from the view
 * model on each call. collectSearch chooses between a plain listing and a search, and collectMenu
 * supplies the fallback used when a search comes back empty.
 */
package app.menu.ui

import app.menus.MenuRepository
import com.jalbenia.tech.menu.details.pager.FoodPagerViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class FoodSearchFlow(val repository: MenuRepository, val vm: FoodPagerViewModel){

    // An empty query shows the category's foods; a search without results falls back to them too.
    suspend fun collectSearch(collector: FlowCollector<List<Any?>>, input: String) {
        val foods = if (input.isEmpty()) {
            repository.getFoods(vm.menuId, vm.categoryId)
        } else {
            // transformLatest cancels a fallback collection still running when the search flow
            // emits a newer result.
            repository.searchFoods(vm.menuId, vm.categoryId, input)
                    .transformLatest<List<Any?>, List<Any?>> { found -> collectMenu(this, found) }
        }
        collector.emitAll(foods)
    }

    suspend fun collectMenu(collector: FlowCollector<List<Any?>>, input: List<Any?>) {
        val foods = if (input.isEmpty()) {
            repository.getFoods(vm.menuId, vm.categoryId)
        } else {
            flowOf(input)
        }
        collector.emitAll(foods)
    }

}
