package timeslot2

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.menu.selector.TimeslotSheet
import timeslot.Timeslot

/** The timeslot dialog of the place [basket] (its id): its slots, [selectedTimeSlot] highlighted; a tap hands the slot on and leaves the dialog open. */
@Composable
fun InputFieldComponent(basket: String, selectedTimeSlot: Timeslot?, onDismissRequest: () -> Unit, onValueChange: (Timeslot) -> Unit) {
    Dialog(onDismissRequest = onDismissRequest) {
        Surface { TimeslotSheet(basket, selectedTimeSlot, onDismiss = {}, onSelect = onValueChange) }
    }
}
