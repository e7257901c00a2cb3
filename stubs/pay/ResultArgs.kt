// Card payment SDK stand-in (a payment gateway, GUIDE §5): what one of the SDK's screens hands back
// (pay.ErrorArgs): the request code it was started with and the flow result it stands for.
package pay

import android.os.Parcelable
import result.FlowResult

abstract class ResultArgs : Parcelable {
    abstract fun getRequestCode(): Int

    abstract fun toResult(): FlowResult
}
