package app.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "users"
)
/**
 * Keyed by id, one row per user. Room uses the ColumnInfo names, so renaming a property leaves the
 * schema unchanged.
 */
data class DbUserEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,

    @ColumnInfo(name = "email") val email: String,

    @ColumnInfo(name = "name") val name: String,

    @ColumnInfo(name = "avatar") val avatar: String,

    @ColumnInfo(name = "type") val type: String,

    @ColumnInfo(name = "phone") val phone: String,

    @ColumnInfo(name = "createdAt") val createdAt: String,

    @ColumnInfo(name = "country") val country: String,

    @ColumnInfo(name = "marketingAgreement") val marketingAgreement: Boolean,

    @ColumnInfo(name = "preferences") val preferences: UserDietFlags,
)
