// Stand-in for the Intercom SDK's push client (io.intercom.android.sdk.push.IntercomPushClient),
// which needs the chat's cloud service and doesn't run offline here: it keeps the push token it was given
// and the support-chat pushes it was handed, in memory; it posts nothing and reaches no server.
package io.intercom.android.sdk.push

import android.app.Application

class IntercomPushClient {
    /** Whether [message] is one of the support chat's own pushes (they carry receiver=intercom_sdk). */
    fun isIntercomPush(message: Map<String, String>): Boolean = message["receiver"] == "intercom_sdk"

    fun sendTokenToIntercom(application: Application, token: String) {
        pushToken = token
    }

    fun handlePush(application: Application, message: Map<String, String>) {
        handled += message
    }

    companion object {
        /** The last token the app handed to the chat. */
        @Volatile
        var pushToken: String? = null
            private set

        /** The support-chat pushes the app handed on, oldest first. */
        val handled: MutableList<Map<String, String>> = java.util.concurrent.CopyOnWriteArrayList()
    }
}
