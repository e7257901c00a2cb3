/*
 * Bundles parsed shared data specs with server-response parse failure details.
 */
package payment.sheet.data

data class Result(
    val sharedDataSpecs: ArrayList<Any?>,
    val failedToParseServerResponse: Boolean,
    val failedToParseServerErrorMessage: String?,
)
