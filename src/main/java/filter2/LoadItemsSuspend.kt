/*
 * Suspending wrapper that ClearOrLoadAction launches; it delegates to
 * FilterWidgetViewModel.loadItems.
 */
package filter2

import com.jalbenia.tech.filter.FilterWidgetViewModel

object LoadItemsSuspend {
    suspend operator fun invoke(model: FilterWidgetViewModel) {
        FilterWidgetViewModel.loadItems(model)
    }
}
