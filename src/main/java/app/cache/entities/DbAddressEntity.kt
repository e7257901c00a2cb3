package app.cache.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per user: column "id" holds userId, so storing a second address for a user conflicts
 * unless inserted with replace. fullAddressLine is a List, which Room stores only through a type
 * converter.
 */
@Entity(tableName = "addresses")
data class DbAddressEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val userId: String,

    @ColumnInfo(name = "lat")
    val lat: Double,

    @ColumnInfo(name = "lng")
    val lng: Double,

    @ColumnInfo(name = "full_address")
    val fullAddressLine: List<String>,

    @ColumnInfo(name = "sub_thoroughfare")
    val subThoroughfare: String,

    @ColumnInfo(name = "thoroughfare")
    val thoroughfare: String,

    @ColumnInfo(name = "district")
    val district: String,

    @ColumnInfo(name = "sub_locality")
    val subLocality: String,

    @ColumnInfo(name = "locality")
    val locality: String,

    @ColumnInfo(name = "post_code")
    val postCode: String,

    @ColumnInfo(name = "sub_administrative_area")
    val subAdministrativeArea: String,

    @ColumnInfo(name = "administrative_area")
    val administrativeArea: String,

    @ColumnInfo(name = "country")
    val country: String,

    @ColumnInfo(name = "country_code")
    val countryCode: String,

    @ColumnInfo(name = "record_time")
    val recordTime: Long,
)
