package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.cache.entities.DbActiveFilterOptionEntity
import app.filters.FeatureType
import app.filters.FilterType
import app.place.aggregate.DbCategoryFilterOptionQuery
import app.place.aggregate.DbPriceFilterOptionQuery
import app.place.aggregate.DbServiceFilterOptionQuery
import kotlinx.coroutines.flow.Flow

@Dao
interface PlaceFilterDao {
    /**
     * Delete and insert commit together, so a reader never sees the filter cleared but not yet
     * refilled.
     */
    @Transaction
    suspend fun savePlaceFilters(
        query: String,
        nearbyType: FeatureType,
        filterType: FilterType,
        params: List<String>,
    ) {
        // Deleting first means the new params replace the stored set instead of merging with it;
        // an empty list just clears this filter.
        deleteActiveFilterData(query, nearbyType, filterType)
        if (params.isNotEmpty()) {
            val allParams = params.map { params ->
                DbActiveFilterOptionEntity(id = params, userId = query, type = filterType, featureType = nearbyType)
            }
            insertFilterParams(allParams)
        }
    }

    private fun FeatureType.toDbString() = when (this) {
        FeatureType.Nearby -> "Nearby"
        FeatureType.HomeNearby -> "HomeNearby"
        FeatureType.ClickCollect -> "ClickCollect"
        FeatureType.Delivery -> "Delivery"
        FeatureType.EatIn -> "EatIn"
        else -> name
    }

    private fun FilterType.toDbString() = when (this) {
        FilterType.OpenNow -> "OpenNow"
        FilterType.Categories -> "Categories"
        FilterType.Dietary -> "Dietary"
        FilterType.Prices -> "Prices"
        FilterType.Services -> "Services"
        else -> name
    }

    @Query(
        """DELETE FROM preference WHERE user_email = :userEmail AND feature = :feature 
            AND filter_type = :type"""
    )
    suspend fun deleteActiveFilterData(
        userEmail: String,
        feature: FeatureType,
        type: FilterType
    )

    /**
     * A row clashing with an existing key overwrites it rather than failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFilterParams(params: List<DbActiveFilterOptionEntity>)

    /**
     * The category options stored for a feature type and location, with the category's name and
     * the user's id where the user has the option active.
     */
    fun getCategoryFilterOptions(userId: String, featureType: FeatureType, locationId: String, filterType: FilterType): Flow<List<DbCategoryFilterOptionQuery>>

    /** The service options, named by their service (see [getCategoryFilterOptions]). */
    fun getServiceFilterOptions(userId: String, featureType: FeatureType, locationId: String, filterType: FilterType): Flow<List<DbServiceFilterOptionQuery>>

    /** The diet options, named by their service (see [getCategoryFilterOptions]). */
    fun getDietaryFilterOptions(userId: String, featureType: FeatureType, locationId: String, filterType: FilterType): Flow<List<DbServiceFilterOptionQuery>>

    /** The price options (see [getCategoryFilterOptions]). */
    fun getPriceFilterOptions(userId: String, featureType: FeatureType, locationId: String, filterType: FilterType): Flow<List<DbPriceFilterOptionQuery>>

    /** The options the user has active for a feature type. */
    fun getActiveFilters(userId: String, featureType: FeatureType): Flow<List<DbActiveFilterOptionEntity>>

    companion object {
        /** The text the filter and feature columns store (the constant's name, as the DAO binds it). */
        @JvmStatic
        fun filterToString(type: FilterType): String = type.name

        @JvmStatic
        fun nearbyTypeToString(type: FeatureType): String = type.name
    }
}
