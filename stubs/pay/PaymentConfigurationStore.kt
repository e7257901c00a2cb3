// Stand-in for the card-payment SDK's store of its payment configuration (a payment gateway,
// GUIDE §5): the shared preferences that hold key_publishable_key and key_account_id.
package pay

import android.content.Context
import android.content.SharedPreferences

class PaymentConfigurationStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE)
}
