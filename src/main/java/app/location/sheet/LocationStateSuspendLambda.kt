/*
 * Turns an address and the view model's mode into screen state, and builds list rows for saved
 * addresses. locationState picks the top bar title and shows the location button only for a new
 * address. It allows continuing only when an address exists and centres the map on it. searchItems
 * marks the row whose coordinates match the chosen address and, for a new address, drops the row
 * at the current position.
 */
package app.location.sheet

import app.model2.AddressEntity
import app.address.form.BottomButtonsBarState
import app.location.format.formatFirstLastName
import app.location.format.formatRegionLine
import app.location.format.toLatLng
import app.search.ui.LocationUiItem
import app.data.config.DynamicString
import com.jalbenia.tech.location.LocationSinglePaneViewModel

/* ---------- state → UI ---------- */

fun LocationSinglePaneViewModel.locationState(
    addressEntity: AddressEntity?,
    bottomButtonsBarState: BottomButtonsBarState,
    isNewAddress: Boolean
): ContentWidgetState {
    // A new address gets its own title, whatever the mode.
    val dotTopBar = if (isNewAddress) {
        DynamicString.Resource(2131952863, emptyArray<Any>())
    } else {
        when(this.getLocationState()) {
            is SearchLocationMode -> DynamicString.Resource(2131952866, emptyArray<Any>())
            is EditLocationMode -> DynamicString.Resource(2131951643, emptyArray<Any>())
            is CoordinatesLocationMode -> DynamicString.Resource(2131951857, emptyArray<Any>())
            is UpdateAction -> DynamicString.Resource(2131951857, emptyArray<Any>())
        }
    }
    val bottomButtonsBarStateUpd = bottomButtonsBarState.copy(locationVisible = isNewAddress)
    // A null address disables continue; toLatLng is declared on a nullable receiver, since it is
    // called on AddressEntity?.
    val canContinue = addressEntity != null
    val latLang = addressEntity.toLatLng()
    return ContentWidgetState(
        topBarTitle = dotTopBar,
        addressEntity = addressEntity,
        mapCenterPosition = latLang,
        bottomButtonsBarState = bottomButtonsBarStateUpd,
        canContinue = canContinue
    )
}

fun searchItems(
    allItems: List<AddressEntity>,
    addressEntity: AddressEntity?,
    isNewAddress: Boolean,
    currentPosition: Pair<Double, Double>?
): MutableList<LocationUiItem> {
    // With a null currentPosition no row is hidden.
    return allItems.mapNotNull { item ->
        // a new address hides the entry at the current position
        if (isNewAddress &&
            currentPosition?.first == item.latitude &&
            currentPosition?.second == item.longitude) {
            null
        } else {
            val text = item.formatFirstLastName()
            val meta = item.formatRegionLine()
            // Selection needs exact Double equality on both coordinates, so rows differing by any
            // amount stay unselected.
            val isSelected = addressEntity != null && addressEntity.latitude == item.latitude && addressEntity.longitude == item.longitude

            LocationUiItem(text, meta, isSelected, item)
        }
    }.toMutableList()
}
