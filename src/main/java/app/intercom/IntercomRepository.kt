package app.intercom

/** The support chat (Intercom) seen from the app: who is logged in to it. */
interface IntercomRepository {
    /** Logs the current visitor in without an identity. */
    suspend fun loginUnidentifiedUser()
}
