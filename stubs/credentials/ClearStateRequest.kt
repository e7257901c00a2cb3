// Adapter: credentials.ClearStateRequest is the humanized name of androidx.credentials.ClearCredentialStateRequest.
package credentials

typealias ClearStateRequest = androidx.credentials.ClearCredentialStateRequest
