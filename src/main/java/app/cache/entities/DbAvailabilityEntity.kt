package app.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import app.model2.AvailabilityType

/**
 * Keyed by (id, type), so one id may repeat across availability types. Times are seconds of day,
 * e.g. 9:30 is 34200.
 */
@Entity(tableName = "opening_hours", primaryKeys = ["id", "type"])
data class DbAvailabilityEntity constructor(
    @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "type") val type: AvailabilityType,
    @ColumnInfo(name = "parentId") val parentId: String,
    @ColumnInfo(name = "dayOfWeek") val dayOfWeek: Int,
    @ColumnInfo(name = "nextAvailableDayOfWeek") val nextAvailableDayOfWeek: Int?,
    @ColumnInfo(name = "fromSecOfDay") val fromSecOfDay: Int,
    @ColumnInfo(name = "toSecOfDay") val toSecOfDay: Int,
    @ColumnInfo(name = "disabled") val disabled: Boolean,
    @ColumnInfo(name = "toSecOfDayTheNextDay") val toSecOfDayTheNextDay: Int?,
)
