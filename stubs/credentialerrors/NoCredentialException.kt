// Adapter: credentialerrors.NoCredentialException is the humanized name of androidx.credentials.exceptions.NoCredentialException.
package credentialerrors

typealias NoCredentialException = androidx.credentials.exceptions.NoCredentialException
