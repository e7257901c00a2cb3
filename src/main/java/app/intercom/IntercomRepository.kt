package app.intercom

import app.model2.PlacesUser

/** The support chat (Intercom) seen from the app: who is logged in to it. */
interface IntercomRepository {
    /** Logs [user] in to the support chat (a guest without identity) and hands it the push [token]. */
    fun login(token: String, user: PlacesUser)

    /** Ends the support chat's session of the current user (sign-out). */
    fun logout()

    /** Logs the current visitor in without an identity. */
    suspend fun loginUnidentifiedUser()

    /** Hands the device's push token to the support chat. */
    fun sendTokenToIntercom(token: String)

    /** Whether a push message is the support chat's own. */
    fun isValidPush(data: Map<String, String>): Boolean

    /** Lets the support chat show one of its push messages. */
    fun handlePush(data: Map<String, String>)
}
