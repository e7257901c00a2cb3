/*
 * Carries a business article and writes it to a Parcel in declaration order; the shared
 * ModelParcelCreator at index 21 has to read the fields back in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import datetime.ParcelableFlags

data class Article(
    val id: String,
    val businessId: String,
    val title: String,
    val description: String,
    val mediaLinks: List<String>,
    val hidden: Boolean,
    val createdAt: ParcelableFlags?,
) : Parcelable {
    companion object {
        // The index selects which type the shared creator builds.
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = ModelParcelCreator(21)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(businessId)
        out.writeString(title)
        out.writeString(description)
        out.writeStringList(mediaLinks)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        out.writeInt(if(hidden) 1 else 0)
        // writeValue tags the value with its kind, so a null createdAt is written as a null
        // marker.
        out.writeValue(createdAt)
    }
}
