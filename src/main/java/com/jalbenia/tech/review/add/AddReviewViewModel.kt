/*
 * Supplies the add-review form from its base view model and tells that base which business the
 * review is for.
 */
package com.jalbenia.tech.review.add

import androidx.lifecycle.SavedStateHandle
import app.business.RatingFetcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import presentation.BasePreferencesViewModel

@HiltViewModel
class AddReviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    repository: RatingFetcher,
) : BasePreferencesViewModel(repository) {

    /**
     * Taken from the route's saved state under business_id, and empty when absent.
     */
    private val businessId: String = savedStateHandle.get<String>("business_id") ?: ""

    override fun businessId(): String = businessId

    /** The form this screen shows. */
    val uiState get() = addReviewUiState
}
