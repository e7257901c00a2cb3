package payment

import app.data.config.UiText
import app.payment.widget.PaymentMethodFormWidgetState

/** The saved-cards screen: the cards, the add-card form, and the line shown above them. */
data class PaymentMethodState(
    val isLoading: Boolean,
    val isSaving: Boolean,
    val label: UiText,
    val methods: List<Any>,
    val form: PaymentMethodFormWidgetState,
    val isEditing: Boolean = false,
)

/** The saved-cards screen's line: while the cards load, and otherwise. */
object PaymentMethodLabels {
    val activeLabel: UiText = app.data.config.ResourceText(com.jalbenia.tech.R.string.saved_payment_methods_loading)
    val defaultLabel: UiText = app.data.config.ResourceText(com.jalbenia.tech.R.string.you_currently_have_no_saved_payment_methods)
}
