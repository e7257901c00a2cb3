/*
 * Rebuilds an Article, an ExternalService or a Review from a parcel, chosen by the kind number
 * fixed at construction, so one creator instance serves one kind.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import datetime.ParcelableFlags

/**
 * Reads back the place models that write themselves field by field (kind 21 Article, 23
 * ExternalService, 3 Review), in the order their writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class ModelParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    /**
     * Reads must follow writeToParcel's order exactly, and a null string read under !! throws. Any
     * kind other than 21 or 23 reads a Review.
     */
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // The boolean comes back as an int, with nonzero meaning true.
        21 -> Article(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.createStringArrayList()!!, parcel.readInt() != 0, parcel.readValue(javaClass.classLoader) as ParcelableFlags?,
        )
        23 -> ExternalService(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        else -> Review(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readDouble(), parcel.readValue(javaClass.classLoader) as ParcelableFlags?, parcel.readValue(javaClass.classLoader) as ParcelableFlags?,
        )
    } as T

    /**
     * Uses the same kind switch, so the array's element type matches what createFromParcel builds.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        21 -> arrayOfNulls<Article>(size)
        23 -> arrayOfNulls<ExternalService>(size)
        else -> arrayOfNulls<Review>(size)
    } as Array<T?>
}
