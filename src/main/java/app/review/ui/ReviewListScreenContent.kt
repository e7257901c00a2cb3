package app.review.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer

/**
 * ReviewListActivity's content (compiled-form lambda, as the activity hands it to setContent): the
 * first commit's ReviewListScreen with the activity's ReviewListViewModel; back closes the
 * activity. It stands for the merged compose.modifier.ScreenContentLambda's case 1, which stays out.
 */
class ReviewListScreenContent(private val activity: ComponentActivity) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ReviewListScreen(null, activity::finish, composer, 0)
    }
}
