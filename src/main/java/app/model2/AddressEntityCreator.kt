package app.model2

import android.os.Parcel
import android.os.Parcelable

/**
 * AddressEntity's parcel creator: kind 20 of the shared app.parcel3.TypedParcelCreator, which stays
 * out of the build. Reads the fields in the order AddressEntity.writeToParcel writes them.
 */
object AddressEntityCreator : Parcelable.Creator<AddressEntity> {
    override fun createFromParcel(parcel: Parcel): AddressEntity = AddressEntity(
        parcel.createStringArrayList().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
    )

    override fun newArray(size: Int): Array<AddressEntity?> = arrayOfNulls(size)
}
