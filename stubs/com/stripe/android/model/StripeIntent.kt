// Stand-in for the card-payment SDK's payment intent (com.stripe.android.model.StripeIntent), a
// payment gateway that can't be had here: only its status, with the code the gateway reports it by
// (e), as the app's polling and parsing read it.
package com.stripe.android.model

interface StripeIntent {
    enum class Status(val e: String) {
        RequiresPaymentMethod("requires_payment_method"),
        RequiresConfirmation("requires_confirmation"),
        RequiresAction("requires_action"),
        Processing("processing"),
        RequiresCapture("requires_capture"),
        Canceled("canceled"),
        Succeeded("succeeded"),
    }
}
