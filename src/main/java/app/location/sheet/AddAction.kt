/*
 * A parcelable singleton location action whose string form is Add.
 */
package app.location.sheet

import kotlinx.parcelize.Parcelize

@Parcelize
data object AddAction : LocationAction {
    override fun toString(): String = "Add"
}
