// Stand-in for the Intercom support-chat SDK (io.intercom.android.sdk.Intercom), which needs its
// cloud service and doesn't run offline here: it keeps the SDK's state in memory (whether it
// was initialized, the log level, whether a user is logged in and which push token it was given)
// so the app's calls run; it opens no chat and reaches no server.
package io.intercom.android.sdk

import android.app.Application

class Intercom private constructor() {
    var isUserLoggedIn: Boolean = false
        private set

    /** The registration of the identified user logged in, or null (guest or nobody). */
    var registration: io.intercom.android.sdk.identity.Registration? = null
        private set

    /** Logs in a visitor without an identity (the guest user). */
    fun loginUnidentifiedUser() {
        check(initialized) { "Intercom.initialize must be called first" }
        isUserLoggedIn = true
    }

    fun loginUnidentifiedUser(callback: IntercomStatusCallback) {
        loginUnidentifiedUser()
        callback.onSuccess()
    }

    /** Logs in the user that [registration] names (its user id or email). */
    fun loginIdentifiedUser(registration: io.intercom.android.sdk.identity.Registration, callback: IntercomStatusCallback) {
        check(initialized) { "Intercom.initialize must be called first" }
        this.registration = registration
        isUserLoggedIn = true
        callback.onSuccess()
    }

    /** How often the messenger was opened (present()); the stand-in shows no chat. */
    var presentedCount: Int = 0
        private set

    /** Opens the support chat's messenger for the logged-in user. */
    fun present() {
        check(isUserLoggedIn) { "Intercom: no user is logged in" }
        presentedCount++
    }

    fun logout() {
        registration = null
        isUserLoggedIn = false
    }

    companion object {
        private var initialized = false
        private val client = Intercom()

        var logLevel: Int = 0
            private set

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            initialized = true
        }

        @JvmStatic
        fun setLogLevel(level: Int) {
            logLevel = level
        }

        @JvmStatic
        fun client(): Intercom {
            check(initialized) { "Intercom.initialize must be called first" }
            return client
        }
    }
}
