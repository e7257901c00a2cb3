package com.jalbenia.tech.review

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.ui.lambdas.BaseActivity
import com.jalbenia.tech.review.add.AddReviewViewModel
import dagger.hilt.android.AndroidEntryPoint
import screens.uiHelpers

@AndroidEntryPoint
class AddReviewActivity : BaseActivity() {

    /**
     * Scoped to this activity, so the ViewModel survives configuration changes.
     */
    private val viewModel: AddReviewViewModel by viewModels()

    @Composable
    override fun Content() {
        // Recomposes on every uiState emission. Adding a review and pressing back both close the
        // activity.
        uiHelpers(
            uiState = viewModel.uiState.collectAsState().value,
            onAddReview = ::finish,
            onBackClick = ::finish
        )
    }
}
