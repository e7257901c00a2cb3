/*
 * Turns one untyped callback argument into an event for UpdateAddressViewModel, with caseIndex
 * choosing which event it becomes.
 */
package app.location.address

import app.delivery.DeliveryOptionUiState
import com.jalbenia.tech.location.update.UpdateAddressViewModel

class AddressInputCallback(
    private val viewModel: UpdateAddressViewModel,
    private val caseIndex: Int
) :
    Function1<Any?, Unit> {
    public override fun invoke(p1: Any?): Unit {
        // Indexes 0 to 2 cast the argument to String and tag it with one address field. Every
        // other index, negatives included, casts it to DeliveryOptionUiState, so a mismatched
        // argument throws ClassCastException.
        when (caseIndex) {
            0 -> viewModel.handleEvent(
                OnTextChanged(
                    value = p1 as String,
                    type = AddressField.FlatSuitFloor))
            1 -> viewModel.handleEvent(
                OnTextChanged(
                    value = p1 as String,
                    type = AddressField.BusinessOrBuildingName))
            2 -> viewModel.handleEvent(
                OnTextChanged(
                    value = p1 as String,
                    type = AddressField.InstructionsForCurrier))
            else -> viewModel.handleEvent(DeliveryOptionClicked(item = p1 as DeliveryOptionUiState))
        }
    }
}
