// Adapter: credentials.CredentialRequest is the humanized name of androidx.credentials.GetCredentialRequest.
package credentials

typealias CredentialRequest = androidx.credentials.GetCredentialRequest
