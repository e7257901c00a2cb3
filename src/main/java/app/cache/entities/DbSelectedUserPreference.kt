/*
 * Stores a user's selected preference types, keyed by an Int id alone, so one user may hold
 * several rows.
 */
package app.cache.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model2.PreferenceType

@Entity(
    tableName = "selected_user_preference",
)
data class DbSelectedUserPreference(
    @PrimaryKey
    @JvmField
    val id: Int,
    @JvmField
    val userId: String,
    @JvmField
    val type: PreferenceType
)
