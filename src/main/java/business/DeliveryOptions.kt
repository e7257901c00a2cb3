package business

import app.data.config.ResourceText
import app.data.config.UiText
import app.model2.AddressForm
import com.jalbenia.tech.R

/** Where the courier leaves a delivery (the address details' delivery option). */
typealias DeliveryOption = AddressForm

/** The words for a delivery option on checkout. */
fun deliveryOptionText(option: DeliveryOption): UiText = when (option) {
    AddressForm.MeetDoor -> ResourceText(R.string.delivery_option_meet_door)
    AddressForm.MeetOutside -> ResourceText(R.string.delivery_option_meet_outside)
    AddressForm.LeaveDoor -> ResourceText(R.string.delivery_option_leave_door)
}
