/*
 * Pushes fresh timestamps into the pager model's page index flow for as long as its coroutine
 * lives.
 */
package app.menu.ui

import com.jalbenia.tech.menu.details.pager.FoodPagerViewModel
import kotlinx.coroutines.delay

class PagerRefreshLoop(private val pagerModel: FoodPagerViewModel) {

    // Publishes the current time every 30 seconds
    suspend fun run() {
        // The loop never ends by itself; it stops only when cancellation interrupts the delay.
        while (true) {
            pagerModel.pageIndexFlow.value = System.currentTimeMillis()
            delay(30000)
        }
    }
}
