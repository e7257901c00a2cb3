package presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.RatingFetcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.ApiFailure
import reviewevent.ReviewEvent
import reviewform.AddReviewUiState

/**
 * Base of the review view models: the add-review form of the place that businessId() names. A
 * review is sent through RatingFetcher only with a rating; a refusal shows its message.
 */
abstract class BasePreferencesViewModel(private val ratingFetcher: RatingFetcher) : ViewModel() {

    val addReviewUiState = MutableStateFlow(AddReviewUiState())

    abstract fun businessId(): String

    fun onEvent(event: ReviewEvent) {
        when (event) {
            is ReviewEvent.RatingChanged -> addReviewUiState.update { it.copy(rating = event.rating, error = null) }
            is ReviewEvent.TextChanged -> addReviewUiState.update { it.copy(text = event.text, error = null) }
            ReviewEvent.Submit -> submit()
        }
    }

    /** The same events, as the review list's add-review sheet hands them on. */
    fun handleAction(action: ReviewEvent) = onEvent(action)

    private fun submit() {
        val form = addReviewUiState.value
        if (form.isLoading || form.rating <= 0.0) return
        addReviewUiState.value = form.copy(isLoading = true, error = null)
        viewModelScope.launch {
            val result = ratingFetcher.lookup(businessId(), form.rating, form.text)
            addReviewUiState.update {
                if (result is ApiFailure) it.copy(isLoading = false, error = result.message)
                else it.copy(isLoading = false, isAdded = true)
            }
        }
    }
}
