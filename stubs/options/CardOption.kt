// Card payment SDK stand-in (a payment gateway, GUIDE §5): a saved card among the payment sheet's
// option entries (payment.ui.FunctionOneLambdas labels it by its payment method's id).
package options

import app.payment2.EmptyRecord
import app.payment2.PaymentMethodOption

class CardOption(val paymentMethod: SavedCard?, private val enabled: Boolean) : PaymentMethodOption() {
    override fun getType(): EmptyRecord = EmptyRecord.Card

    override fun isEnabled(): Boolean = enabled
}

/** The saved card's payment method, known by its id. */
class SavedCard(val id: String?)
