/*
 * Pairs a media type with an id and makes the pair Parcelable, writing the enum by its name and
 * reading it back with valueOf.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class PlacesEntity(val type: MediaType, val id: String): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(type.name)
            writeString(id)
        }
    }

    /**
     * Creator used to re-create the given type from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PlacesEntity> {
        override fun createFromParcel(parcel: Parcel): PlacesEntity {
            // Reads the fields in the order writeToParcel wrote them; a type name with no matching
            // constant makes valueOf throw.
            return PlacesEntity(type = MediaType.valueOf(parcel.readString()!!), id = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlacesEntity?> {
            return arrayOfNulls(size)
        }
    }
}
