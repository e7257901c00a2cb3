// Adapter: credentialparsing.CredentialParser reads a Google ID token credential's data
// (GoogleIdTokenCredential.createFrom).
package credentialparsing

import android.os.Bundle
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

object CredentialParser {
    fun parseGoogleIdToken(data: Bundle): GoogleIdTokenCredential = GoogleIdTokenCredential.createFrom(data)
}
