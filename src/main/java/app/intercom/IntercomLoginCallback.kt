package app.intercom

import android.util.Log
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback

/** What IntercomSession hands the support chat's login calls: it logs the outcome. */
class IntercomLoginCallback : IntercomStatusCallback {
    override fun onSuccess() {
        Log.i("[PA_INTERCOM]", "login success")
    }

    override fun onFailure(intercomError: IntercomError) {
        Log.i("[PA_INTERCOM]", "login failed: ${intercomError.errorMessage}")
    }
}
