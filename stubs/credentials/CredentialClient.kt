// Stand-in for Google sign-in through the Credential Manager (androidx.credentials.CredentialManager
// with the Google ID provider of Play services), a sign-in service that needs Google accounts on a
// device. getCredential hands the app the Google ID token credential of one stand-in account, as
// the provider would after the user picked it; the app's own code then signs in against the
// backend replacement with that token.
package credentials

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.credentials.GetCredentialResponse
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

class CredentialClient private constructor() {

    /** Forgets the account picked before; the stand-in keeps none. */
    suspend fun clearCredentialState(request: ClearStateRequest) {}

    suspend fun getCredential(activity: Activity, request: CredentialRequest): CredentialResponse =
        GetCredentialResponse(
            GoogleIdTokenCredential(
                ACCOUNT_EMAIL,
                "stand-in-google-id-token:$ACCOUNT_EMAIL",
                "Sam Example",
                "Example",
                "Sam",
                Uri.EMPTY,
                null
            )
        )

    companion object {
        const val ACCOUNT_EMAIL = "sam@example.com"

        fun create(context: Context): CredentialClient = CredentialClient()
    }
}
