/*
 * Enum of single-argument functions used wherever a Function1 value is needed; each constant
 * ignores or casts its argument as its own body requires.
 */
package payment.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import options.CardOption
import app.payment2.PaymentMethodOption

enum class FunctionOneLambdas : Function1<Any?, Any?> {
    IGNORE_STRING {
        override fun invoke(_unused: Any?): Unit = Unit
    },
    CONTENT_TRANSFORM {
        override fun invoke(_unused: Any?): Any? = contentTransform
    },
    INT_VALUE {
        override fun invoke(p1: Any?): Int = (p1 as Number).toInt()
    },
    JOIN_LABELS {
        // Builds "type-id" from the option type and, for a CardOption, its payment method id. A
        // non-card option gives a null extra, which joinToString renders as "null".
        override fun invoke(p1: Any?): Any? {
            val option = p1 as PaymentMethodOption
            val card = option as? CardOption
            val extra = card?.paymentMethod?.id
            return listOf(option.type, extra).joinToString("-")
        }
    },
    SEMANTICS {
        override fun invoke(p1: Any?): Any? {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.isTraversalGroup = true
            return Unit
        }
    },
}
