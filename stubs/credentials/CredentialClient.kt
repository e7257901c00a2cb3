// Stand-in for Google sign-in through the Credential Manager (androidx.credentials.CredentialManager
// with the Google ID provider of Play services), a sign-in service that needs Google accounts on a
// device. getCredential hands the app the Google ID token credential of one stand-in account, as
// the provider would after the user picked it; the app's own code then signs in against the
// backend replacement with that token. Like Google's, the ID token is a JWT whose claims name the
// account's email and display name (unsigned here: nothing can verify it).
package credentials

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.credentials.GetCredentialResponse
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.Base64

class CredentialClient private constructor() {

    /** Forgets the account picked before; the stand-in keeps none. */
    suspend fun clearCredentialState(request: ClearStateRequest) {}

    suspend fun getCredential(activity: Activity, request: CredentialRequest): CredentialResponse =
        GetCredentialResponse(
            GoogleIdTokenCredential(
                ACCOUNT_EMAIL,
                ID_TOKEN,
                ACCOUNT_NAME,
                "Example",
                "Sam",
                Uri.EMPTY,
                null
            )
        )

    companion object {
        const val ACCOUNT_EMAIL = "sam@example.com"
        const val ACCOUNT_NAME = "Sam Example"

        /** header.claims.signature, each part base64url without padding; the signature is empty. */
        private val ID_TOKEN = listOf("""{"alg":"none","typ":"JWT"}""", """{"email":"$ACCOUNT_EMAIL","name":"$ACCOUNT_NAME"}""")
            .joinToString(".", postfix = ".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

        fun create(context: Context): CredentialClient = CredentialClient()
    }
}
