/*
 * Maps one row of the "opening_hours" table. Each row ties a time span within one day of the week
 * to a parent record, and can be marked disabled.
 */
package app.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import app.model2.AvailabilityType

/**
 * The key joins id with type, so one numeric id may be reused once per AvailabilityType value.
 * fromSecOfDay and toSecOfDay count seconds from the start of the day; the two nullable columns
 * may stay empty.
 */
@Entity(tableName = "opening_hours", primaryKeys = ["id", "type"])
data class AvailabilityEntity constructor(
    @JvmField
    @ColumnInfo(name = "id") val id: Long,
    @JvmField
    @ColumnInfo(name = "type") val type: AvailabilityType,
    @JvmField
    @ColumnInfo(name = "parentId") val parentId: String,
    @JvmField
    @ColumnInfo(name = "dayOfWeek") val dayOfWeek: Int,
    @JvmField
    @ColumnInfo(name = "nextAvailableDayOfWeek") val nextAvailableDayOfWeek: Int?,
    @JvmField
    @ColumnInfo(name = "fromSecOfDay") val fromSecOfDay: Int,
    @JvmField
    @ColumnInfo(name = "toSecOfDay") val toSecOfDay: Int,
    @JvmField
    @ColumnInfo(name = "disabled") val disabled: Boolean,
    @JvmField
    @ColumnInfo(name = "toSecOfDayTheNextDay") val toSecOfDayTheNextDay: Int?,
)

/** The former name of [AvailabilityEntity]. */
typealias DbAvailabilityEntity = AvailabilityEntity
