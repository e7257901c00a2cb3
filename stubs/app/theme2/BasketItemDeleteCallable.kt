// Stand-in: app.theme2.BasketItemDeleteCallable is the type of the Google Pay button (its label
// kind) that PanelContent hands to app.common.ui.GooglePayButton, the wallet-pay SDK's button.
package app.theme2

enum class BasketItemDeleteCallable(val label: String) {
    Buy("Buy with Google Pay"),
    Book("Book with Google Pay"),
    Checkout("Checkout with Google Pay"),
    Donate("Donate with Google Pay"),
    Order("Order with Google Pay"),
    Pay("Pay with Google Pay"),
    Subscribe("Subscribe with Google Pay"),
    Plain("Google Pay"),
}
