package app.sort.state

import app.sort.model.SortWidgetConfig
import app.sort.model.UiState
import app.sort.model.mapSortItems
import com.jalbenia.tech.sort.SortByViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * SortByViewModel's transform of its config into the sheet's items (kind 2, the sorting body of
 * OutcomeSuspendLambda.kt): a null config emits one empty state instead of mapping items.
 */
class OutcomeSuspendLambda(private val kind: Int, continuation: Any?, private val view: SortByViewModel) :
    suspend (FlowCollector<*>, SortWidgetConfig?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>, config: SortWidgetConfig?) {
        @Suppress("UNCHECKED_CAST") val collector = flowCollector as FlowCollector<UiState>
        if (config == null) collector.emit(UiState()) else collector.mapSortItems(view, config)
    }
}
