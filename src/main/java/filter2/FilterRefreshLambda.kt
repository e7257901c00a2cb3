package filter2

import com.jalbenia.tech.filter.FilterWidgetViewModel
import kotlinx.coroutines.CoroutineScope

/** The coroutine ApplyConfigSuspend launches as configJob: reloads the sheet's options for [cfg]. */
class FilterRefreshContinuation(
    private val model: FilterWidgetViewModel,
    private val cfg: FilterWidgetConfig,
    private val isHavingSearch: Boolean,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.refreshFilters(cfg, isHavingSearch)
}
