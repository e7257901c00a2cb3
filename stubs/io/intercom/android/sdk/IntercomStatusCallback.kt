// Stand-in for the Intercom SDK's login callback (io.intercom.android.sdk.IntercomStatusCallback);
// see Intercom.kt in this folder.
package io.intercom.android.sdk

interface IntercomStatusCallback {
    fun onSuccess()
    fun onFailure(intercomError: IntercomError)
}

/** The SDK's login error: a code and a message. */
class IntercomError(val errorCode: Int, val errorMessage: String)
