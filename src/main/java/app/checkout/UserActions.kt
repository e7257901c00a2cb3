/*
 * Groups the checkout inputs into one immutable record: promo, phone, table, address details,
 * delivery instructions, tip, cashback amounts, timeslot and chosen awards. Nullable fields allow
 * for no address form, no timeslot and no custom cashback.
 */
package app.checkout

import timeslot.Timeslot
import cashback.widget.Tip
import app.model2.AddressForm
import app.perks.Award

data class UserActions(
    val promo: String,
    val phone: String,
    val tableNumber: String,
    val flatSuitFloor: String,
    val businessBuildingName: String,
    val deliveryOption: AddressForm?,
    val deliveryInstructions: String,
    val selectedTip: Tip,
    val cashback: Int,
    val isOrderSummaryExpanded: Boolean,
    val selectedTimeSlot: Timeslot?,
    val customCashback: Int?,
    val selectedAwards: List<Award>
)
