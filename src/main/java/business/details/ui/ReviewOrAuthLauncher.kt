/*
 * Suspending block that sends the user either to sign in or to write a review, depending on the
 * view model. When isLoginRequired returns true, it starts AuthActivity with no extras. Otherwise
 * it starts AddReviewActivity with the current business id under the business_id key.
 */
package business.details.ui

import android.content.Context
import android.content.Intent
import com.jalbenia.tech.auth.AuthActivity
import com.jalbenia.tech.business.details.BusinessDetailsViewModel
import com.jalbenia.tech.review.AddReviewActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Review or auth launcher.
 */
class ReviewOrAuthLauncher(
    @JvmField val viewModel: BusinessDetailsViewModel,
    @JvmField val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Evaluated when the coroutine runs, so the check reflects the view model's state at that
        // moment, not when the block was built.
        val loginRequired = viewModel.isLoginRequired()
        if (loginRequired) {
            // Navigate to auth
            context.startActivity(Intent(context, AuthActivity::class.java))
        } else {
            // Navigate to review
            val businessId = viewModel.currentBusiness().id
            val intent = Intent(context, AddReviewActivity::class.java)
            intent.putExtra("business_id", businessId)
            context.startActivity(intent)
        }
    }
}
