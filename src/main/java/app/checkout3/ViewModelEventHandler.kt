/*
 * Dispatches one nullable argument by handlerId. Id 0 reports brand edit events, and id 1 maps a
 * select-payment-method state. Every other id wraps the argument in a checkout action for
 * handleViewAction. Only id 1 returns something other than Unit, namely the resulting state. Each
 * branch casts the argument to the type it expects, so a wrong type throws ClassCastException.
 */
package app.checkout3

import analytics.BrandChangeSource
import analytics.MenuSource
import analytics.ReportedEvent
import editing.BrandChanged
import editing.BrandMenuShown
import editing.EditViewEvent
import forms.FieldUpdate
import selection.FormEntry
import selection.SavedSelection

/**
 *  Handles the view model's callbacks; [handlerId] selects which one runs.
 */
class ViewModelEventHandler(
    private val viewModel: CheckoutViewModel,
    private val handlerId: Int
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (handlerId) {
            0 -> {
                // Only BrandChanged and BrandMenuShown are reported; other edit events do nothing.
                p1 as EditViewEvent
                when (p1) {
                    is BrandChanged -> {
                        viewModel.eventReporter.report(ReportedEvent(BrandChangeSource.Edit, p1.brand))
                    }
                    is BrandMenuShown -> {
                        viewModel.eventReporter.report(ReportedEvent(MenuSource.Edit, p1.brand))
                    }
                }
                Unit
            }
            1 -> {
                with(p1 as SelectPaymentMethodState) {
                    val currentlySelected = viewModel.pendingPaymentMethod
                    if (currentlySelected != null) { // apply it's pending selection, now it's real
                        // Cleared before the new state is built, so the pending method is applied
                        // once; a later call with nothing pending returns the same state instance.
                        viewModel.pendingPaymentMethod = null
                        val nextSelectedId = SavedSelection(currentlySelected)
                        // Puts the pending method first, so loading [b] with pending a becomes [a,
                        // b].
                        val nextLoading = listOf(currentlySelected) + loading
                        val saveCardsSetting = viewModel.resources.getString(R.string.save_credit_card_to_device)
                        val isSavePlasticVisible = viewModel.configuration.displayName
                        // mandateText receives configuration.displayName as its second argument,
                        // and its result becomes isSavePlasticEnabled.
                        val isSavePlasticEnabled = nextSelectedId
                            .mandateText(viewModel.context, isSavePlasticVisible, false, false)
                        // Returns a new state through copy, with isLp250Enabled always set to
                        // true.
                        copy(
                            selectedPaymentMethodId = nextSelectedId,
                            loading = nextLoading,
                            isLp250Enabled = true,
                            saveCardToDeviceLabel = saveCardsSetting,
                            isSavePlasticEnabled = isSavePlasticEnabled
                        )
                    } else this
                }
            }
            2 -> {
                viewModel.handleViewAction(FormEntryAction(p1 as FormEntry))
                Unit
            }
            3 -> {
                viewModel.handleViewAction(FieldUpdateAction(p1 as FieldUpdate))
                Unit
            }
            4 -> {
                // At runtime only the function type is checked, not its parameter type.
                viewModel.handleViewAction(CallbackAction((p1 as (Any?) -> Unit)))
                Unit
            }
            else -> {
                // Covers every id outside 0 to 4, including negative ones; a null argument passes
                // the String? cast.
                viewModel.handleViewAction(TextInputAction(p1 as String?))
                Unit
            }
        }
    }
}
