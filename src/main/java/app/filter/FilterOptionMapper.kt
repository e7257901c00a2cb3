package app.filter

import app.filters.FeatureType
import app.filters.FilterOption
import app.filters.FilterType
import app.place.aggregate.DbCategoryFilterOptionQuery
import app.place.aggregate.DbPriceFilterOptionQuery
import kotlinx.coroutines.flow.FlowCollector

class FilterOptionMapper(
    private val downstream: FlowCollector<List<FilterOption>>,
    private val featureType: FeatureType,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when (kind) {
        0 -> {
            val rows = value as List<DbCategoryFilterOptionQuery>
            downstream.emit(rows.mapNotNull { row ->
                val name = row.shortName ?: return@mapNotNull null
                if (name.isEmpty()) return@mapNotNull null
                FilterOption(
                    feature = featureType,
                    filterType = FilterType.Categories,
                    id = row.categoryId,
                    title = name,
                    isActive = row.userId != null,
                )
            })
        }

        else -> {
            val rows = value as List<DbPriceFilterOptionQuery>
            downstream.emit(rows.mapNotNull { row ->
                val price = row.filterId.toIntOrNull()
                if (price == null || price <= 0) return@mapNotNull null
                FilterOption(
                    feature = featureType,
                    filterType = FilterType.Services,
                    id = row.filterId,
                    title = "$".repeat(price),
                    isActive = row.userId != null,
                )
            })
        }
    }
}
