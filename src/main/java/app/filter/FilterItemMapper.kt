/*
 * Adapts untyped flow emissions into filter option lists. Each value is cast to a list of
 * service-option rows and converted through the repository's toFilterItem, and the surviving items
 * are forwarded downstream as one list. The constructor's kind fixes the filter type that every
 * item gets.
 */
package app.filter

import app.filters.FeatureType
import app.filters.FilterOption
import app.filters.FilterType
import app.place.aggregate.DbServiceFilterOptionQuery
import kotlinx.coroutines.flow.FlowCollector

class FilterItemMapper(
    private val downstream: FlowCollector<List<FilterOption>>,
    private val repository: FilterRepository,
    private val featureType: FeatureType,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * kind 0 labels items Dietary, and any other value, negative ones included, labels them
     * Services.
     */
    override suspend fun emit(value: Any?) = when (kind) {
        0 -> {
            val rows = value as List<DbServiceFilterOptionQuery>
            downstream.emit(rows.mapNotNull {
                repository.toFilterItem(
                    it,
                    featureType,
                    FilterType.Dietary
                )
            })
        }

        else -> {
            val rows = value as List<DbServiceFilterOptionQuery>
            downstream.emit(rows.mapNotNull {
                repository.toFilterItem(
                    it,
                    featureType,
                    FilterType.Services
                )
            })
        }
    }
}
