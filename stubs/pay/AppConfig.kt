// Stand-in for the card-payment SDK's payment configuration (a payment gateway, GUIDE §5): the
// publishable key and account id the app set up, cached in [instance] once read.
package pay

class AppConfig(val publishableKey: String, val accountId: String?) {
    companion object {
        @Volatile
        var instance: AppConfig? = null
    }
}
