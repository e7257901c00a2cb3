/*
 * Handles one input according to type. Type 0 maps a credential list using owner's adapter and
 * syncHandle. Type 1 dispatches a delete action for a PaymentMethod, and any other type dispatches
 * an edit action; both return Unit.
 */
package app.actions3

import app.common.mapCredential
import app.credential.CredentialResult
import app.db.util.EmptyList
import app.payment2.PaymentMethod

class PaymentMethodMapper(
    val owner: ActivityRetainedCImpl,
    val type: Int,
) : Function1<Any?, Any> {

    override fun invoke(input: Any?): Any = when (type) {
        0 -> {
            // A null list yields EmptyList rather than a mapped list, and any element that is not
            // a CredentialResult throws at its cast.
            val credentials = input as List<*>?
            if (credentials != null) {
                val items = credentials.map { credential ->
                    mapCredential(
                        credential as CredentialResult,
                        owner.adapter,
                        owner.syncHandle,
                    )
                }
                items
            } else {
                EmptyList
            }
        }
        1 -> {
            val paymentMethod = input as PaymentMethod
            owner.dispatch(DeletePaymentMethodAction(paymentMethod))
            Unit
        }
        else -> {
            val paymentMethod = input as PaymentMethod
            owner.dispatch(EditPaymentMethodAction(paymentMethod))
            Unit
        }
    }
}
