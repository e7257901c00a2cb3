/*
 * Loops for as long as the calling coroutine runs, recomputing menu availability and business open
 * status and writing them into the view model's UserActions state. It waits 500 ms while no time
 * zone is known and 30 s between refreshes once one is.
 */
package app.menu3

import app.hours.OpenStatus
import app.model.OrderType
import app.model2.Business
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import kotlinx.coroutines.delay

class RefreshPolling(val viewModel: MenuDetailsViewModel) {
    suspend operator fun invoke() {
        while (true) {
            val business = viewModel.menuFlow.value as Business?
            val timeZone = business?.timeZone ?: ""
            val isOrderingPaused = business?.orderingPaused == true
            var isMenuAvailable = false
            if (timeZone.length > 0) {
                val openStatus = viewModel.foodRepository.getOpenStatus(viewModel.getBusiness().id, timeZone)
                // A paused business is never available; for pick-up, availability follows the
                // business open flag; otherwise the menu repository decides for the current query
                // and time zone.
                if (isOrderingPaused) {
                    isMenuAvailable = false
                } else if (viewModel.getBusiness().orderType == OrderType.PickUp) {
                    isMenuAvailable = viewModel.getBusiness().isOpen
                } else {
                    isMenuAvailable = viewModel.menuRepository.isMenuAvailable(viewModel.getBusiness().id, viewModel.getQuery(), timeZone)
                }
                viewModel.uiStateFlow.value = (viewModel.uiStateFlow.value as UserActions).copy(isMenuAvailable = isMenuAvailable, isBusinessOpen = openStatus is OpenStatus)
                delay(30000L)
            } else {
                delay(500L)
            }
        }
    }
}
