// Adapter: googleid.GoogleIdOption is the humanized name of the Google ID provider's GetGoogleIdOption.
package googleid

import com.google.android.libraries.identity.googleid.GetGoogleIdOption

typealias GoogleIdOption = GetGoogleIdOption

fun GoogleIdOption(serverClientId: String, filterByAuthorizedAccounts: Boolean): GetGoogleIdOption =
    GetGoogleIdOption.Builder()
        .setServerClientId(serverClientId)
        .setFilterByAuthorizedAccounts(filterByAuthorizedAccounts)
        .build()
