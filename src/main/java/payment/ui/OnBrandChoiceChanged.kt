/*
 * Payment event carrying one BrandChoice, compared by value.
 */
package payment.ui

data class OnBrandChoiceChanged(
    val choice: BrandChoice,
) : PaymentEvent
