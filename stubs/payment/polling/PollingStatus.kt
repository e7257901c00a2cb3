// Stand-in for the card-payment SDK's polling status (a payment gateway that can't be had here):
// whether the payment is still being checked (Active), went through (Success) or failed.
package payment.polling

enum class PollingStatus { Active, Success, Failed }
