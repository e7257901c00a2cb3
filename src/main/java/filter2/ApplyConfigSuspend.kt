/*
 * Stores a new filter config on the view model and launches its refresh job in configJob. Nothing
 * happens, config included, while isEnabled returns true for the current configJob.
 */
package filter2

import androidx.lifecycle.viewModelScope
import com.jalbenia.tech.filter.FilterWidgetViewModel
import fi.M_2
import app.filters.FilterType
import kotlinx.coroutines.launch

object ApplyConfigSuspend {
    suspend operator fun invoke(model: FilterWidgetViewModel, cfg: FilterWidgetConfig) {
        if (!FilterWidgetViewModel.isEnabled(model.configJob)) {
            model.config = cfg

            // Only Services and Categories pass true as the refresh flag to
            // FilterRefreshContinuation; every other type passes false.
            val shouldRefresh = when (cfg.type) {
                FilterType.Services,
                FilterType.Categories -> true

                else -> false
            }
            model.configJob = model.viewModelScope.launch(
                M_2.b,
                block = FilterRefreshContinuation(model, cfg, shouldRefresh, null)
            )
        }
    }
}
