package intercom

import android.app.Application
import app.intercom.IntercomRepository
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.push.IntercomPushClient

/** IntercomRepository over the Intercom SDK; App initializes the SDK with [application]. */
class IntercomRepositoryImpl(val application: Application) : IntercomRepository {
    override suspend fun loginUnidentifiedUser() {
        Intercom.client().loginUnidentifiedUser()
    }

    private val pushClient = IntercomPushClient()

    override fun sendTokenToIntercom(token: String) = pushClient.sendTokenToIntercom(application, token)

    override fun isValidPush(data: Map<String, String>): Boolean = pushClient.isIntercomPush(data)

    override fun handlePush(data: Map<String, String>) = pushClient.handlePush(application, data)
}
