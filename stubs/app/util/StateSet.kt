// Stand-in for the card-payment SDK's form field key (a payment gateway that can't be had here):
// S is the key of the form's "save this card for later" field.
package app.util

data class StateSet(val key: String) {
    companion object {
        @JvmField
        val S = StateSet("save_for_future_use")
    }
}
