/*
 * Wraps a PlacesDb_Impl and builds the cache DAO and an entity writer from adapters tied to that
 * database. insertFeatureSuspending runs a sort-option lookup and then an upsert of the given
 * entity through RoomCoroutines, in that order, both against the same database. placeTypeToString
 * turns a FeatureType into the text stored in feature_type columns.
 */
package app.cache.dao

import app.cache.entities.DbSortOptionEntity
import app.filters.FeatureType
import com.google.android.gms.internal.measurement.F1_2
import com.jalbenia.tech.cache.room.PlacesDb_Impl
import coroutines.RoomCoroutines
import shared.SortOptionLookup
import java.util.concurrent.Callable

class PlacesRepository(val database: PlacesDb_Impl) : ScreenUtils() {

    init {
        SortOptionsInsertAdapter(this, database, 0)
    }

    val cacheDao = LoadErrorHandlingPlaces(database, 25)
    val entityWriter = F1_2(SortOptionsInsertAdapter(this, database, 1), 14, EntityUpdateAdapter2(this, database, 10))

    companion object {

        @JvmStatic
        suspend fun insertFeatureSuspending(repository: PlacesRepository, feature: DbSortOptionEntity) {
            // The lookup runs first; its result is not used before the upsert.
            RoomCoroutines.execute(
                repository.database,
                SortOptionLookup(repository, feature.userId, feature.featureType, 4)
            )
            RoomCoroutines.execute(repository.database, Callable { repository.entityWriter.upsert(arrayOf<Any?>(feature)) })
        }

        @JvmStatic
        fun placeTypeToString(featureType: FeatureType): String = when (featureType) {
            FeatureType.Nearby -> "Nearby"
            FeatureType.HomeNearby -> "HomeNearby"
            FeatureType.ClickCollect -> "ClickCollect"
            FeatureType.Delivery -> "Delivery"
            FeatureType.EatIn -> "EatIn"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $featureType")
        }
    }
}
