package app.review.crop

import android.os.Parcel
import android.os.Parcelable

/**
 * CropPoint's parcel creator: kind 19 of the shared app.parcel3.TypedParcelCreator, which stays
 * out of the build.
 */
object CropPointCreator : Parcelable.Creator<CropPoint> {
    override fun createFromParcel(parcel: Parcel): CropPoint = CropPoint(parcel)

    override fun newArray(size: Int): Array<CropPoint?> = arrayOfNulls(size)
}
