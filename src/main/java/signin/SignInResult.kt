package signin

/** The outcome of one Google sign-in attempt (app.core.MultiTypeHolder.signIn). */
sealed class SignInResult

/** The signed-in Google account; [credential] carries the ID token the backend checks. */
data class SignInSuccess(val credential: GoogleAccount) : SignInResult()

/** Every way a sign-in attempt can end without an account. */
sealed class SignInFailure : SignInResult()

/** The user closed the account picker. */
object SignInCancelled : SignInFailure()

/** The credential provider failed and said why. */
data class SignInError(val message: String) : SignInFailure()

/** The attempt failed for another reason. */
object SignInFailed : SignInFailure()

/** The provider handed back a credential that is not a Google ID token. */
object UnsupportedCredential : SignInFailure()

/** A Google account as read from its ID token credential. */
data class GoogleAccount(
    val id: String,
    val idToken: String,
    val displayName: String,
    val givenName: String,
    val familyName: String,
    val profilePictureUri: String
)
