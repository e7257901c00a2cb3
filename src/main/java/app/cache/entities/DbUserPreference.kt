package app.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model2.PreferenceType

/**
 * Column "order" is an SQL keyword, so hand-written queries must escape it.
 */
@Entity(tableName = "user_preferences")
data class DbUserPreference(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: Int,

    @ColumnInfo(name = "order") val order: Int,

    @ColumnInfo(name = "type") val type: PreferenceType,

    @ColumnInfo(name = "name") val name: String,

    @ColumnInfo(name = "emoji") val emoji: String,

    @ColumnInfo(name = "localPath") val localPath: String,
)
