/*
 * Routes list callbacks to the view model. Index 0 sends a review action, and any other index
 * replaces the current selection value.
 */
package app.review.ui

import com.jalbenia.tech.review.list.ReviewListViewModel
import app.review.model.ReviewAction

class ReviewListActionLambda(private val api: ReviewListViewModel, private val index: Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (index) {
            0 -> api.handleAction(p1 as ReviewAction)
            else -> {
                val flow = api.selection
                flow.value = p1 as ReviewListSelection
            }
        }
    }
}
