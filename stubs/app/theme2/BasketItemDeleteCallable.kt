// Stand-in: app.theme2.BasketItemDeleteCallable is the type of the Google Pay button (its label
// kind) that PanelContent hands to app.common.ui.GooglePayButton, the wallet-pay SDK's button. No
// caller names a kind, so one plain kind stands here, its label the button's word.
package app.theme2

enum class BasketItemDeleteCallable(val label: String) {
    Plain("Google Pay"),
}
