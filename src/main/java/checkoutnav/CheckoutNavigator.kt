package checkoutnav

/**
 * The basket screen's way on to checkout (UiHelpers.basketScreen hands it to the basket's checkout
 * action, CheckoutCoroutine): opens the checkout summary of the basket at [businessId].
 */
fun interface CheckoutNavigator {
    fun openCheckout(businessId: String)
}
