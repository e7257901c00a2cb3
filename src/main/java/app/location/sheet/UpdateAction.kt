/*
 * A parcelable location action carrying a location id, which appears in its string form.
 */
package app.location.sheet

import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateAction(val locationId: String) : LocationAction {
    override fun toString(): String = "Update(locationId=$locationId)"
}
