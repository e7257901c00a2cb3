/*
 * Pairs an id with a provider and a link and writes the three strings to a Parcel in declaration
 * order, which the shared ModelParcelCreator at index 23 reads back.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class ExternalService(
    val id: String,
    val provider: String,
    val link: String,
) : Parcelable {
    companion object {
        // The index selects which type the shared creator builds.
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalService> = ModelParcelCreator(23)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(provider)
        out.writeString(link)
    }
}
