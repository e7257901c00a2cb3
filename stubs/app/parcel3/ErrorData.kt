// Stand-in for the card-payment SDK's error kinds (a payment gateway that can't be had here): the
// errors the payment screens report: the server's answer, no network, or no answer in time.
package app.parcel3

sealed interface ErrorData

data class ServerError(val message: String?) : ErrorData

data object NetworkError : ErrorData

data object TimeoutError : ErrorData
