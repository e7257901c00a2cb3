/*
 * Models the error for an already-logged-in link, carrying an optional email, a verification
 * outcome and a fixed error id.
 */
package app.auth.link

import app.auth.verification.VerificationOutcome
import app.error.ApiException

data class AlreadyLoggedInLinkException(
    val email: String?,
    val accountStatus: VerificationOutcome
) : ApiException() {
    override val errorId = "alreadyLoggedIntoLinkError"
}
