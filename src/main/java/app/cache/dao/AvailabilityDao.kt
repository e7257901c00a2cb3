package app.cache.dao

import android.os.CancellationSignal
import app.cache.tasks.CacheTask
import app.callbacks.RoomSqlQuery
import app.ui.compose4.ComposeUiUtils
import app.ui5.AppUiUtils
import com.google.android.gms.internal.measurement.F1_2
import com.jalbenia.tech.cache.room.PlacesDb_Impl
import app.model2.AvailabilityType

class AvailabilityDao(impl: PlacesDb_Impl) : ScreenUtils() {
    val db: PlacesDb_Impl = impl

    init {
        AvailabilityInsertAdapter(this, impl, 0)
    }

    val availabilityStatement: DeleteOrUpdateStatement<AvailabilityEntity> =
        DeleteOrUpdateStatement(impl, 3)

    val availabilityUpsert: F1_2<AvailabilityEntity> = F1_2(
        AvailabilityInsertAdapter(this, impl, 1),
        14,
        EntityUpdateAdapter2(this, impl, 1)
    )

    companion object {
        // This is the inverse of availabilityTypeToString. An unknown string throws instead of
        // falling back to a default.
        fun stringToAvailabilityType(
            dao: AvailabilityDao,
            value: String
        ): AvailabilityType {
            return when (value) {
                "Business" -> AvailabilityType.Business
                "Menu" -> AvailabilityType.Menu
                "Category" -> AvailabilityType.Category
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }

        fun availabilityTypeToString(
            type: AvailabilityType
        ): String {
            // The mapping follows declaration order: Business, Menu, Category. Reordering
            // AvailabilityType changes the strings stored.
            return when (type.ordinal) {
                0 -> {
                    "Business"
                }
                1 -> {
                    "Menu"
                }

                2 -> {
                    "Category"
                }

                else -> {
                    throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $type")
                }
            }
        }

        // Rows for the parent are deleted before the new list is inserted. These are two separate
        // transactions.
        suspend fun replaceForParent(
            dao: AvailabilityDao,
            parentId: String,
            availabilities: List<AvailabilityEntity>
        ) {
            ComposeUiUtils.runInTransaction(dao.db, CacheTask(dao, 6, parentId))
            ComposeUiUtils.runInTransaction(dao.db, CacheTask(dao, 7, availabilities))
        }
    }

    suspend fun findFirstForDay(
        parentId: String,
        dayOfWeek: Int
    ): AvailabilityEntity? {
        // Sorting ascending with LIMIT 1 gives the earliest slot that starts on that day. The
        // result is null when the day has no rows.
        val acquire: RoomSqlQuery = AppUiUtils.obtainQuery(
            2,
            "SELECT * FROM availabilities WHERE parent_id =? AND day_of_week =? ORDER BY from_sec_of_day ASC LIMIT 1"
        )
        acquire.bindString(1, parentId)
        acquire.bindInt(dayOfWeek, 2)
        val signal = CancellationSignal()
        val callable = AvailabilityQueryCallable(this, acquire, 5)
        val availability: AvailabilityEntity? =
            ComposeUiUtils.runCancellableInTransaction(db, false, signal, callable)
        return availability
    }
}
