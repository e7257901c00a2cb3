// Stand-in for the card-payment SDK's "reuse this card" choice (a payment gateway that can't be had
// here): the user asked to save the card, asked not to, or the form didn't ask.
package app.parcel3

enum class RequestReuseMode { RequestReuse, RequestNoReuse, NoRequest }
