package com.jalbenia.tech.filter

import androidx.lifecycle.ViewModel
import app.cache.dao.PlaceFilterDao
import app.data.config.DynamicString
import app.data.config.UiText
import app.filter.FilterRepository
import app.filters.FeatureType
import app.filters.FilterOption
import app.filters.FilterType
import filter2.FilterUiState
import filter2.FilterWidgetConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.ui.compose4.ComposeUiUtils
import usecase.UserIdUseCase

/**
 * The filter sheet's view model (FilterWidget): the options of one filter type stored for the
 * user's address (PlaceFilterDao's filter_options), the user's active ones ticked; picks stay
 * pending until the button saves them as the user's active filters (loadItems), and closing the
 * sheet drops them (onCleared).
 */
class FilterWidgetViewModel(
    val userIdUseCase: UserIdUseCase,
    private val filterRepository: FilterRepository,
    private val filterDao: PlaceFilterDao,
) : ViewModel() {

    var config: FilterWidgetConfig? = null
    var configJob: Job? = null
    var loadJob: Job? = null
    var selectJob: Job? = null
    var searchJob: Job? = null

    val filterState = MutableStateFlow(FilterUiState())
    val uiState: StateFlow<FilterUiState> = filterState

    /** The options of the config's filter type, as last loaded. */
    val pendingItems = mutableListOf<FilterOption>()

    /** The ids of the options ticked in the sheet (saved only by loadItems). */
    val selectedFilters = mutableListOf<String>()

    /** The signed-in user's id; null while no one is signed in. */
    suspend fun fetchUserId(): String? = userIdUseCase.getUserId().ifEmpty { null }

    /** The stored options of a filter type, for the config's address. */
    val savedFilterRepository = SavedFilters()

    inner class SavedFilters {
        suspend fun fetch(sessionId: Any?, userId: String, featureType: FeatureType, filterType: FilterType): List<FilterOption> =
            filterRepository.loadFilterOptions(userId, ComposeUiUtils.formatCoordinates(config?.latLng ?: (0.0 to 0.0)), featureType, filterType)
    }

    /** Narrows the options to those whose title holds the typed query, ticked as selected. */
    val locationUseCase = QueryFilter()

    class QueryFilter {
        fun fetchFilters(query: String, pending: List<FilterOption>, selected: List<String>): List<FilterOption> =
            pending.filter { it.title.contains(query.trim(), ignoreCase = true) }.map { it.copy(isActive = it.id in selected) }
    }

    /** Orders the options by their title (with a search field the list reads alphabetically). */
    val flagSectionProvider = TitleOrder()

    class TitleOrder {
        fun groupByInitial(options: List<FilterOption>, isHavingSearch: Boolean): List<FilterOption> =
            options.sortedBy { it.title.lowercase() }
    }

    /** The button's text: how many options are ticked. */
    fun buildFilterTitle(): UiText =
        DynamicString(if (selectedFilters.isEmpty()) "Show all places" else "Apply ${selectedFilters.size} filters")

    /** Ticks or unticks one option (the sheet's row click). */
    fun selectOption(id: String) {
        if (!selectedFilters.remove(id)) selectedFilters.add(id)
        filterState.value = filterState.value.copy(
            buttonText = buildFilterTitle(),
            items = filterState.value.items.map { it.copy(isActive = it.id in selectedFilters) },
        )
    }

    /** The sheet closed without applying: the pending picks go. */
    public override fun onCleared() {
        listOf(configJob, loadJob, selectJob, searchJob).forEach { it?.cancel() }
        pendingItems.clear()
        selectedFilters.clear()
        config = null
    }

    companion object {
        @JvmStatic
        fun isEnabled(job: Job?): Boolean = job?.isActive == true

        @JvmStatic
        fun isRunning(job: Job?): Boolean = job?.isActive == true

        /** Saves the ticked options as the user's active filters of the config's type. */
        @JvmStatic
        suspend fun loadItems(model: FilterWidgetViewModel) {
            val cfg = model.config ?: return
            val userId = model.fetchUserId() ?: return
            model.filterDao.savePlaceFilters(userId, cfg.featureType, cfg.type, model.selectedFilters.toList())
        }
    }
}
