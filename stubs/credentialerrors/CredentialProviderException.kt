// Adapter: credentialerrors.CredentialProviderException is the humanized name of androidx.credentials.exceptions.GetCredentialException.
package credentialerrors

typealias CredentialProviderException = androidx.credentials.exceptions.GetCredentialException
