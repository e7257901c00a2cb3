// Card payment SDK stand-in (a payment gateway, GUIDE §5): the SDK's parcel creator, by kind; kind 10
// reads pay.ErrorArgs back in the order its writeToParcel writes (the exception, then the request code).
package parcel

import android.os.Parcel
import android.os.Parcelable
import app.error.ApiException
import pay.ErrorArgs

class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        10 -> ErrorArgs(source.readSerializable() as ApiException, source.readInt())
        else -> throw IllegalArgumentException("no parcel kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>
}
