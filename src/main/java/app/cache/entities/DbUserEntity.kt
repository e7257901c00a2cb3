/*
 * Maps one row of the "users" table, which holds a user's profile fields, their marketing consent
 * and their diet flags.
 */
package app.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "users"
)
/**
 * preferences is one UserDietFlags value held in a single column, not a separate table. createdAt
 * is kept as a string, not as a number.
 */
data class UserEntity(
    @PrimaryKey
    @JvmField
    @ColumnInfo(name = "id") val id: String,

    @JvmField
    @ColumnInfo(name = "email") val email: String,

    @JvmField
    @ColumnInfo(name = "name") val name: String,

    @JvmField
    @ColumnInfo(name = "avatar") val avatar: String,

    @JvmField
    @ColumnInfo(name = "type") val type: String,

    @JvmField
    @ColumnInfo(name = "phone") val phone: String,

    @JvmField
    @ColumnInfo(name = "createdAt") val createdAt: String,

    @JvmField
    @ColumnInfo(name = "country") val country: String,

    @JvmField
    @ColumnInfo(name = "marketingAgreement") val marketingAgreement: Boolean,

    @JvmField
    @ColumnInfo(name = "preferences") val preferences: UserDietFlags,
)

/** The former name of [UserEntity]. */
typealias DbUserEntity = UserEntity
