package app.filter

import app.cache.dao.BusinessServiceDao
import app.cache.dao.PlaceFilterDao
import app.cache.entities.FilterOptionEntity
import app.filters.FeatureType
import app.filters.FilterOption
import app.filters.FilterType
import app.place.aggregate.DbServiceFilterOptionQuery
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import java.util.HashMap
import java.util.Locale

class FilterRepository(
    private val database: PlaceFilterDao,
    private val dao: BusinessServiceDao,
) {
    internal fun toFilterItem(
        row: DbServiceFilterOptionQuery,
        featureType: FeatureType,
        filterType: FilterType,
    ): FilterOption? {
        val title = row.optionName ?: return null
        if (title.isEmpty()) return null
        return FilterOption(
            feature = featureType,
            filterType = filterType,
            id = row.optionId,
            title = title.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            },
            isActive = row.userId != null,
        )
    }

    suspend fun loadFilterOptions(
        userId: String,
        locationId: String,
        featureType: FeatureType,
        filterType: FilterType,
    ): List<FilterOption> = when (filterType) {
        FilterType.Categories -> database.getCategoryFilterOptions(userId, featureType, locationId, FilterType.Categories)
            .map { rows ->
                rows.mapNotNull { row ->
                    val name = row.shortName ?: return@mapNotNull null
                    if (name.isEmpty()) return@mapNotNull null
                    FilterOption(
                        feature = featureType,
                        filterType = FilterType.Categories,
                        id = row.categoryId,
                        title = name,
                        isActive = row.userId != null,
                    )
                }
            }.firstOrNull() ?: emptyList()

        FilterType.Services -> database.getServiceFilterOptions(userId, featureType, locationId, FilterType.Services)
            .map { rows -> rows.mapNotNull { toFilterItem(it, featureType, FilterType.Services) } }
            .firstOrNull() ?: emptyList()

        FilterType.Dietary -> database.getDietaryFilterOptions(userId, featureType, locationId, FilterType.Dietary)
            .map { rows -> rows.mapNotNull { toFilterItem(it, featureType, FilterType.Dietary) } }
            .firstOrNull() ?: emptyList()

        FilterType.Prices -> database.getPriceFilterOptions(userId, featureType, locationId, FilterType.Prices)
            .map { rows ->
                rows.mapNotNull { row ->
                    val price = row.filterId.toIntOrNull()
                    if (price == null || price <= 0) return@mapNotNull null
                    FilterOption(
                        feature = featureType,
                        filterType = FilterType.Services,
                        id = row.filterId,
                        title = "$".repeat(price),
                        isActive = row.userId != null,
                    )
                }
            }.firstOrNull() ?: emptyList()

        else -> emptyList()
    }

    fun observeActiveFilters(userId: String, featureType: FeatureType) =
        database.getActiveFilters(userId, featureType)

    /** The services DAO (BusinessRepository asks it which services are dietary). */
    val serviceDao: BusinessServiceDao get() = dao

    companion object {
        @JvmName("addIfAbsentTo")
        fun addIfAbsent(map: HashMap<String, FilterOptionEntity>, entity: FilterOptionEntity?) = map.addIfAbsent(entity)

        fun HashMap<String, FilterOptionEntity>.addIfAbsent(entity: FilterOptionEntity?) {
            if (entity == null) return
            if (!containsKey(entity.id)) put(entity.id, entity)
        }
    }
}
