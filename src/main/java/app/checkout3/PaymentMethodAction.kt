/*
 * Checkout action carrying a single payment credential result for the view model to act on.
 */
package app.checkout3

import paymentmethod.CredentialResult

class PaymentMethodAction(val paymentMethod: CredentialResult): CheckoutAction()
