// Adapter: credentials.CredentialResponse is the humanized name of androidx.credentials.GetCredentialResponse.
package credentials

typealias CredentialResponse = androidx.credentials.GetCredentialResponse
