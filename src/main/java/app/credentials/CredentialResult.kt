package app.credentials

/** A saved payment credential as a list shows it, found by its id. */
data class CredentialResult(val id: String)
