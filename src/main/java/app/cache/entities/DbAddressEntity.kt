/*
 * Maps one row of the "addresses" table: a point given by latitude and longitude, the address
 * split into its parts, the full address as a list of lines, and a record time. The old name
 * DbAddressEntity still resolves to this class.
 */
package app.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is the user id, stored in column "id", so the table holds at most one address
 * per user, and any insert for that user targets the same row.
 */
@Entity(tableName = "addresses")
data class AddressEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @JvmField
    val userId: String,

    @ColumnInfo(name = "lat")
    @JvmField
    val lat: Double,

    @ColumnInfo(name = "lng")
    @JvmField
    val lng: Double,

    @ColumnInfo(name = "full_address")
    @JvmField
    val fullAddressLine: List<String>,

    @ColumnInfo(name = "sub_thoroughfare")
    @JvmField
    val subThoroughfare: String,

    @ColumnInfo(name = "thoroughfare")
    @JvmField
    val thoroughfare: String,

    @ColumnInfo(name = "district")
    @JvmField
    val district: String,

    @ColumnInfo(name = "sub_locality")
    @JvmField
    val subLocality: String,

    @ColumnInfo(name = "locality")
    @JvmField
    val locality: String,

    @ColumnInfo(name = "post_code")
    @JvmField
    val postCode: String,

    @ColumnInfo(name = "sub_administrative_area")
    @JvmField
    val subAdministrativeArea: String,

    @ColumnInfo(name = "administrative_area")
    @JvmField
    val administrativeArea: String,

    @ColumnInfo(name = "country")
    @JvmField
    val country: String,

    @ColumnInfo(name = "country_code")
    @JvmField
    val countryCode: String,

    @ColumnInfo(name = "record_time")
    @JvmField
    val recordTime: Long,
)

/** The former name of [AddressEntity]. */
typealias DbAddressEntity = AddressEntity
