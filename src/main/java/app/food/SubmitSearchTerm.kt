/*
 * Suspending action that runs the term through StringChecks.trim, converts the result to a String
 * and stores it in model.queryFlow.
 */
package app.food

import app.location.sheet.setValue
import app.text.StringChecks
import com.jalbenia.tech.menu.details.pager.FoodPagerViewModel

class SubmitSearchTerm(
    private val model: FoodPagerViewModel,
    private val term: String
) {
    suspend operator fun invoke() {
        val query = StringChecks.trim(term).toString()
        model.queryFlow.setValue(query)
    }
}
