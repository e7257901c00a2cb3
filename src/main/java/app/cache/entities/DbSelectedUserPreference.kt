package app.cache.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model2.PreferenceType

@Entity(
    tableName = "selected_user_preference",
)
data class DbSelectedUserPreference(
    @PrimaryKey
    val id: Int,
    val userId: String,
    val type: PreferenceType
)
