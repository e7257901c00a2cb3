// Stand-in for the card-payment SDK's form field key (a payment gateway that can't be had here):
// S is the key of the form's "save this card for later" field; its text is our own (only its identity counts).
package app.util

data class StateSet(val key: String) {
    companion object {
        @JvmField
        val S = StateSet("save-card")
    }
}
