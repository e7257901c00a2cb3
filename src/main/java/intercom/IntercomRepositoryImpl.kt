package intercom

import android.app.Application
import app.intercom.IntercomRepository
import io.intercom.android.sdk.Intercom

/** IntercomRepository over the Intercom SDK; App initializes the SDK with [application]. */
class IntercomRepositoryImpl(val application: Application) : IntercomRepository {
    override suspend fun loginUnidentifiedUser() {
        Intercom.client().loginUnidentifiedUser()
    }
}
