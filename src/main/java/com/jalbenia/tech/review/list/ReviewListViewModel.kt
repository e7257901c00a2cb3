/*
 * Builds a business's review list screen: a header loaded once, the sort options with the current
 * pick, and the reviews sorted by that pick and turned into rows. One mutable sort state drives
 * both the options state and the paged reviews.
 */
package com.jalbenia.tech.review.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.business2.BusinessArgs
import app.business.BusinessDataSource
import app.business.RatingFetcher
import com.jalbenia.tech.R
import dagger.hilt.android.lifecycle.HiltViewModel
import fi.M_2
import ii.v0_2
import javax.inject.Inject
import android.text.format.DateUtils
import app.data.config.DynamicString
import app.review2.ReviewUiState
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import androidx.paging.PagingData
import kotlinx.coroutines.flow.combine
import network.dto.NetworkReviewDto
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import listing.FilterState
import app.review.ui.HeaderUiState
import listing.Orientation
import app.review.ui.SettingsState
import presentation.BasePreferencesViewModel
import app.data.config.ResourceText

@HiltViewModel
class ReviewListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: BusinessDataSource,
    repository2: RatingFetcher,
) : BasePreferencesViewModel(repository2) {

    private val sortLabelState by lazy {
        BusinessArgs(savedStateHandle)
    }
    /** The rating and counts of the review list's route (read on first use). */
    val summaryArgs = lazy { reviewargs.ReviewSummaryArgs(savedStateHandle) }
    /**
     * Starts at Newest with its label. The same flow is handed out as selection, so a write from
     * the screen changes both uiState and the order of pagedReviews.
     */
    private val sortOptionState = MutableStateFlow(
        SettingsState(
            DEFAULT_SORT_ORDER,
            labelFor(DEFAULT_SORT_ORDER)
        )
    )
    private val reviewCountState by lazy {
        repository.reviews(businessId())
    }
    /**
     * One option for each Orientation value, in enum order; the initial value is built from the
     * same starting pick.
     */
    val uiState = sortOptionState
        .map { sortOption -> FilterState(sortOption, buildSortOptions()) }
        .flowOn(M_2.a)
        .stateIn(
            viewModelScope,
            v0_2.b,
            FilterState(
                sortOption = sortOptionState.value,
                sortOptions = buildSortOptions()
            )
        )
    /**
     * Emits a single header loaded with the route's rating; until then it holds a 0.0 rating and
     * nulls.
     */
    val reviewsFlow = flow {
        emit(repository.loadHeader(businessId(), summaryArgs.value.rating))
    }.stateIn(viewModelScope, v0_2.b, HeaderUiState(0.0, null, null))

    /** The header and the sort state under the names the first commit's review list screen reads. */
    val headerUiState get() = reviewsFlow
    val reviewsUiState get() = uiState

    /** The sort option the user picked; the list below follows it. */
    val selection: MutableStateFlow<SettingsState> get() = sortOptionState

    /** The place's reviews in the chosen order, as the list pages them (one page holding them all). */
    val pagedReviews: StateFlow<Flow<PagingData<ReviewUiState>>> = MutableStateFlow(
        combine(reviewCountState, sortOptionState) { reviews, sort ->
            PagingData.from(sorted(reviews, sort.order).map(::toUiState))
        }
    )

    companion object {
        private val DEFAULT_SORT_ORDER = Orientation.Newest

        // Maps the sort order, by its position in the enum, to its label.
        private fun labelFor(sort: Orientation): ResourceText = when (sort.ordinal) {
            // The label is picked by ordinal, so it follows the enum's declaration order rather
            // than the names; an ordinal past 2 throws.
            0 -> ResourceText(R.string.reviews_sort_label_newest)
            1 -> ResourceText(R.string.reviews_sort_label_oldest)
            2 -> ResourceText(R.string.reviews_sort_label_highest)
            else -> throw NoWhenBranchMatchedException()
        }

        private fun sorted(reviews: List<NetworkReviewDto>, order: Orientation): List<NetworkReviewDto> = when (order) {
            // createdAt is compared as a string. A missing date counts as empty, so it comes last
            // under Newest and first under Oldest.
            Orientation.Newest -> reviews.sortedByDescending { it.createdAt ?: "" }
            Orientation.Oldest -> reviews.sortedBy { it.createdAt ?: "" }
            // A missing rating counts as 0.0, and equal ratings put newer reviews first. For
            // example, ratings 4.0, null and 4.0 give both 4.0 reviews, newest first, then the
            // unrated one.
            Orientation.Highest -> reviews.sortedWith(compareByDescending<NetworkReviewDto> { it.rating ?: 0.0 }.thenByDescending { it.createdAt ?: "" })
        }

        private fun toUiState(review: NetworkReviewDto): ReviewUiState {
            // A date that is missing, or that Instant.parse rejects, gives an empty age text
            // instead of failing.
            val time = review.createdAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
            val ago = time?.let { DateUtils.getRelativeTimeSpanString(it, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString() } ?: ""
            return ReviewUiState(review.id, review.text ?: "", review.user?.name ?: "", review.rating ?: 0.0, DynamicString(ago))
        }

        private fun buildSortOptions() =
            Orientation.entries
                .map { SettingsState(it, labelFor(it)) }
    }

    override fun businessId(): String {
        // The route's arguments are built on first call and kept.
        return sortLabelState.businessId
    }
}
