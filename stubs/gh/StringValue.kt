// Stand-in for the card-payment SDK's form field entry (a payment gateway that can't be had here):
// the text the user gave the field, null while empty.
package gh

data class StringValue(val text: String?)
