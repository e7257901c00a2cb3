package shared

import app.cache.dao.PlacesRepository
import app.filters.FeatureType
import java.util.concurrent.Callable

/**
 * The statement callable that PlacesRepository.insertFeatureSuspending runs before its upsert
 * (kind 4): it drops the sort option stored for [userId] and [featureType] through the DAO's
 * delete statement (cacheDao, `DELETE FROM sort_options WHERE user_id =? AND feature_type =?`),
 * so that the user keeps one option per list.
 */
class SortOptionLookup(
    private val repository: PlacesRepository,
    private val userId: String,
    private val featureType: FeatureType,
    private val kind: Int,
) : Callable<Unit> {
    override fun call() {
        val statement = repository.cacheDao.acquire()
        statement.bindString(1, userId)
        statement.bindString(2, PlacesRepository.placeTypeToString(featureType))
        try {
            repository.database.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            repository.cacheDao.release(statement)
        }
    }
}
