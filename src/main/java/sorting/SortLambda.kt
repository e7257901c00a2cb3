package sorting

import app.data.config.DynamicString
import app.list.state.SortByUiChoice
import app.sort.model.SortByUiItem

/**
 * The sort options the sort sheet offers (SortByViewModel.sortState): one per order the places
 * search can list in, its id the choice's position. [kind] 2 is the only kind the code creates.
 */
class SortLambda(private val owner: Any?, private val kind: Int) : () -> @JvmSuppressWildcards List<SortByUiItem> {
    override fun invoke(): List<SortByUiItem> =
        SortByUiChoice.entries.map { SortByUiItem(it.ordinal, DynamicString(it.name), false) }
}
