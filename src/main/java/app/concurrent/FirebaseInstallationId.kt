/*
 * Pairs an installation id with its auth token; both nullable.
 */
package app.concurrent

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
