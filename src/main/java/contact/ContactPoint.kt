package contact

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import timeslot.Timeslot

/**
 * What the menu hands on to the basket and checkout as already chosen ("pre-selected-args"):
 * a timeslot, a table number and an order comment.
 */
@Parcelize
data class ContactPoint(
    val timeslot: Timeslot?,
    val tableNumber: String?,
    val comment: String?
) : Parcelable
