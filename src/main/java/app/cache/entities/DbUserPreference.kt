/*
 * Maps one row of the "user_preferences" table: a preference with its type, display name, emoji,
 * local path and its place in the sort order.
 */
package app.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model2.PreferenceType

/**
 * id is the integer primary key. order is a separate column, so two rows may share an order value.
 */
@Entity(tableName = "user_preferences")
data class DbUserPreference(
    @PrimaryKey
    @JvmField
    @ColumnInfo(name = "id") val id: Int,

    @JvmField
    @ColumnInfo(name = "order") val order: Int,

    @JvmField
    @ColumnInfo(name = "type") val type: PreferenceType,

    @JvmField
    @ColumnInfo(name = "name") val name: String,

    @JvmField
    @ColumnInfo(name = "emoji") val emoji: String,

    @JvmField
    @ColumnInfo(name = "localPath") val localPath: String,
)

/** The name the asset mapper gives a stored preference. */
typealias UserPreference = DbUserPreference
