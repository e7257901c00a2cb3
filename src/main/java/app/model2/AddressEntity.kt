/*
 * Holds a postal address with optional coordinates and writes it to a Parcel field by field in
 * declaration order. AddressEntityCreator rebuilds it and has to read the fields back in that same
 * order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class AddressEntity(
    val fullAddressLine: List<String>,
    val subThoroughfare: String,
    val thoroughfare: String,
    val district: String,
    val subLocality: String,
    val locality: String,
    val postCode: String,
    val subAdministrativeArea: String,
    val administrativeArea: String,
    val country: String,
    val countryCode: String,
    val latitude: Double?,
    val longitude: Double?,
) : Parcelable {
    companion object {
        // The index selects which type the shared creator builds.
        @JvmField
        val CREATOR: Parcelable.Creator<AddressEntity> = AddressEntityCreator
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(fullAddressLine)
        out.writeString(subThoroughfare)
        out.writeString(thoroughfare)
        out.writeString(district)
        out.writeString(subLocality)
        out.writeString(locality)
        out.writeString(postCode)
        out.writeString(subAdministrativeArea)
        out.writeString(administrativeArea)
        out.writeString(country)
        out.writeString(countryCode)
        // Each nullable coordinate is written as a presence flag, 0 for null or 1 followed by the
        // double, so a stored 0.0 stays distinct from a missing value.
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
    }
}
