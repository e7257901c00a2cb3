/*
 * A labelled two-dimensional point that can be written to a Parcel, with CREATOR supplied by
 * CropPointCreator.
 */
package app.review.crop;

import android.os.Parcel;
import android.os.Parcelable;

public final class CropPoint implements Parcelable {

    public static final Parcelable.Creator<CropPoint> CREATOR = CropPointCreator.INSTANCE;
    public final String label;
    public final float x;
    public final float y;

    public CropPoint(String str, float x2, float y2) {
        this.label = str;
        this.x = x2;
        this.y = y2;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written as label, x, y. The Parcel constructor reads in the same order, so the two must
        // change together.
        parcel.writeString(label);
        parcel.writeFloat(x);
        parcel.writeFloat(y);
    }

    public CropPoint(Parcel parcel) {
        this.label = parcel.readString();
        this.x = parcel.readFloat();
        this.y = parcel.readFloat();
    }
}
