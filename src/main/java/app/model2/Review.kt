/*
 * Carries a user's rated review of a business and writes it to a Parcel in declaration order, to
 * be rebuilt by the shared ModelParcelCreator at index 3.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import datetime.ParcelableFlags

data class Review(
    val id: String,
    val businessId: String,
    val text: String,
    val userName: String,
    val userAvatar: String,
    val rating: Double,
    val createdAt: ParcelableFlags?,
    val updatedAt: ParcelableFlags?,
) : Parcelable {
    companion object {
        // The index selects which type the shared creator builds.
        @JvmField
        val CREATOR: Parcelable.Creator<Review> = ModelParcelCreator(3)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(businessId)
        out.writeString(text)
        out.writeString(userName)
        out.writeString(userAvatar)
        // The rating is non-null, so it is written as a plain double with no presence flag.
        out.writeDouble(rating)
        // Both timestamps go through writeValue, which writes a type marker first so that either
        // one can be null.
        out.writeValue(createdAt)
        out.writeValue(updatedAt)
    }
}
