/*
 * Carries an ApiException and a request code as parcelable result arguments, turning them into a
 * FlowResult that holds only the exception.
 */
package pay

import android.os.Parcel
import android.os.Parcelable
import app.error.ApiException
import parcel.ParcelCreator
import result.FlowResult

data class ErrorArgs(
    @JvmField val exception: ApiException,
    @JvmField val requestCode: Int
) : ResultArgs() {
    override fun getRequestCode(): Int = requestCode
    override fun toResult(): FlowResult = FlowResult(exception = exception)

    override fun describeContents(): Int = 0
    /**
     * The exception is written before the request code, so the reader behind CREATOR must read
     * them back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(exception)
        dest.writeInt(requestCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorArgs> = ParcelCreator(10)
    }
}
