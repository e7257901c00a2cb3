package app.sort

import androidx.room.RoomDatabase
import app.filters.FeatureType
import app.sort.model.SortWidgetConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecase.UserIdUseCase

/**
 * The sort option each user picked for each list of places (PlacesDb's `sort_options` table): what
 * the sort sheet saves and opens with.
 */
class SortOptionStore(private val db: RoomDatabase, private val userIdUseCase: UserIdUseCase) {

    /** Keeps [sortById] as the user's one choice for [featureType]. */
    suspend fun saveSortOption(userId: String, featureType: FeatureType, sortById: Int) = withContext(Dispatchers.IO) {
        db.runInTransaction {
            val w = db.openHelper.writableDatabase
            w.execSQL("DELETE FROM sort_options WHERE user_id = ? AND feature_type = ?", arrayOf<Any?>(userId, featureType.name))
            w.execSQL("INSERT INTO sort_options (feature_type, user_id, sort_by_id) VALUES (?, ?, ?)", arrayOf<Any?>(featureType.name, userId, sortById))
        }
    }

    /** The signed-in user's choice for [featureType]; null when none was saved. */
    suspend fun activeSortOption(featureType: FeatureType): ActiveSortOption? = withContext(Dispatchers.IO) {
        val userId = userIdUseCase.getUserId()
        db.query("SELECT sort_by_id FROM sort_options WHERE user_id = ? AND feature_type = ?", arrayOf<Any?>(userId, featureType.name)).use {
            if (it.moveToFirst()) ActiveSortOption(userId, it.getInt(0), featureType) else null
        }
    }

    /** The sort sheet's config for [featureType]: the signed-in user with the option they saved. */
    suspend fun sortConfig(featureType: FeatureType): SortWidgetConfig =
        SortWidgetConfig(userIdUseCase.getUserId(), featureType, activeSortOption(featureType))
}
