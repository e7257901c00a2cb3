/*
 * Shows the add-review screen from AddReviewViewModel's state and forwards the screen's events to
 * it; adding a review and going back both close the activity.
 */
package com.jalbenia.tech.review

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.ui.lambdas.BaseActivity
import com.jalbenia.tech.review.add.AddReviewViewModel
import dagger.hilt.android.AndroidEntryPoint
import screens.uiHelpers

@AndroidEntryPoint
class AddReviewActivity : Hilt_AddReviewActivity() {

    private val viewModel: AddReviewViewModel by viewModels()

    override fun Content(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
        uiHelpers(
            uiState = viewModel.uiState.collectAsState().value,
            onAddReview = ::finish,
            onBackClick = ::finish,
            onEvent = viewModel::onEvent
        )
        }
        // The lambda is called as a function of the composer and the change flags, passing on the
        // ones this method received.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
