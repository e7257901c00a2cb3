package app.signin

import android.app.Activity
import android.content.Context
import android.util.Log
import config.AppConfig
import credentialerrors.CredentialCancellationException
import credentialerrors.CredentialProviderException
import credentialerrors.NoCredentialException
import credentialparsing.CredentialParser
import credentials.ClearStateRequest
import credentials.CredentialClient
import credentials.CredentialRequest
import credentials.CredentialResponse
import googleid.GoogleIdOption
import signin.GoogleAccount
import signin.SignInCancelled
import signin.SignInError
import signin.SignInFailed
import signin.SignInResult
import signin.SignInSuccess
import signin.UnsupportedCredential

/**
 * Google sign-in through the credential client: the sign-in kind (15) of the merged
 * app.core.MultiTypeHolder, built from the context and the app's configuration, as one class.
 */
class GoogleSignInManager(context: Context, private val appConfig: AppConfig) {
    // The credential client is created on first use, not in the constructor.
    private val client = lazy { CredentialClient.create(context) }

    // Stored credential state is cleared first. A failure there is only logged, and sign-in
    // continues.
    suspend fun signIn(activity: Activity): SignInResult {
        val clearError = runCatching { client.value.clearCredentialState(ClearStateRequest()) }.exceptionOrNull()
        if (clearError != null) {
            Log.e("GoogleSingInManager", "clearCredentialState", clearError)
        }
        var result = requestCredential(activity, true)
        // Retry without the authorized-accounts filter when no saved credential exists.
        if (result.isFailure && result.exceptionOrNull() is NoCredentialException) {
            result = requestCredential(activity, false)
        }
        val mapped: Result<SignInResult> = result.mapCatching { response ->
            val credential = response.credential
            // Only Google ID token credentials become an account; missing names become "".
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                val token = CredentialParser.parseGoogleIdToken(credential.data)
                SignInSuccess(GoogleAccount(token.id, token.idToken, token.displayName ?: "", token.givenName ?: "",
                    token.familyName ?: "", token.profilePictureUri.toString()))
            } else {
                UnsupportedCredential
            }
        }
        val error = mapped.exceptionOrNull()
        return mapped.getOrNull() ?: when (error) {
            is CredentialCancellationException -> SignInCancelled
            is CredentialProviderException -> {
                val message = error.message ?: ""
                Log.e("GoogleSingInManager", "mappedResult", error)
                // The detail is the trimmed text after the last colon ("Error: no account" gives
                // "no account").
                SignInError(runCatching { message.substring(message.lastIndexOf(":") + 1).trim() }.getOrNull() ?: message)
            }
            else -> SignInFailed
        }
    }

    // Every failure, including an empty server client id, comes back as a failed Result.
    suspend fun requestCredential(activity: Activity, filterByAuthorizedAccounts: Boolean): Result<CredentialResponse> =
        runCatching {
            val serverClientId = appConfig.googleServerClientId()
            if (serverClientId.length <= 0) {
                throw IllegalArgumentException("serverClientId should not be empty")
            }
            val option = GoogleIdOption(serverClientId, filterByAuthorizedAccounts)
            client.value.getCredential(activity, CredentialRequest(listOf(option)))
        }
}
