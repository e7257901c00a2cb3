/*
 * A parcelable singleton location action whose string form is Search.
 */
package app.location.sheet

import kotlinx.parcelize.Parcelize

@Parcelize
data object SearchAction : LocationAction {
    override fun toString(): String = "Search"
}
