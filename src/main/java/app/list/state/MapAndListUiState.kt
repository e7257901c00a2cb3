/*
 * Immutable UI state for the map-and-list screen, with hand-written equality, hashing and text
 * form. Nine properties are stored. Two states are equal exactly when all nine are equal, and
 * hashCode combines the same nine properties, so equal states hash alike.
 */
package app.list.state

import app.data.config.UiText
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

// searchFieldValue is accepted but not stored; toString always shows it empty.
class MapAndListUiState(
    val topBarTitle: UiText,
    val bounds: LatLngBounds?,
    val centerPosition: LatLng?,
    val paramUiItems: List<*>,
    val sortByState: SortByState,
    val bottomSheetState: BottomSheetState?,
    val screenState: LargeCompositeRecord,
    val isMapView: Boolean,
    val mapItems: List<*>,
    searchFieldValue: String
) {

    /**
     * Identical references return true at once, without comparing any properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MapAndListUiState) {
            return false
        }
        // Properties are compared in declaration order, and the first mismatch returns false;
        // nullable ones use ==, so two nulls count as equal.
        if (topBarTitle != other.topBarTitle) {
            return false
        }
        if (bounds != other.bounds) {
            return false
        }
        if (centerPosition != other.centerPosition) {
            return false
        }
        if (paramUiItems != other.paramUiItems) {
            return false
        }
        if (sortByState != other.sortByState) {
            return false
        }
        if (bottomSheetState != other.bottomSheetState) {
            return false
        }
        if (screenState != other.screenState) {
            return false
        }
        if (isMapView != other.isMapView) {
            return false
        }
        if (mapItems != other.mapItems) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = topBarTitle.hashCode()
        // Null bounds, centerPosition or bottomSheetState contribute 0, which keeps two states
        // that are equal with nulls hashing alike.
        result = result * 31 + (bounds?.hashCode() ?: 0)
        result = result * 31 + (centerPosition?.hashCode() ?: 0)
        result = result * 31 + paramUiItems.hashCode()
        result = result * 31 + sortByState.hashCode()
        result = result * 31 + (bottomSheetState?.hashCode() ?: 0)
        result = result * 31 + screenState.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so map view and list
        // view give different hashes.
        result = result * 31 + isMapView.hashCode()
        result = result * 31 + mapItems.hashCode()
        // Each step multiplies by 31 and adds the next part, wrapping on Int overflow; this last
        // multiply adds no further part, so, for example, all parts hashing to 0 still give 0.
        return result * 31
    }

    override fun toString(): String {
        return "MapAndListUiState(topBarTitle=" + topBarTitle + ", bounds=" + bounds +
            ", centerPosition=" + centerPosition + ", paramUiItems=" + paramUiItems + ", sortByState=" +
            sortByState + ", bottomSheetState=" + bottomSheetState + ", screenState=" + screenState +
            ", isMapView=" + isMapView + ", mapItems=" + mapItems + ", searchFieldValue=)"
    }

}
