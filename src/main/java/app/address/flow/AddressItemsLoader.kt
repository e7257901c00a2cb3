/*
 * Turns paired address details and addresses into list items, asking the view model for location
 * info for each entry. The items are returned in a BytesWithNames along with a flag that records
 * whether a selected address was passed in.
 */
package app.address.flow

import app.address.list.AddressItem
import app.model2.AddressDetailsEntity
import app.model2.AddressEntity
import app.ui4.ComposeUiHelpers
import com.jalbenia.tech.address.list.addresses.AddressesListViewModel

internal class AddressItemsLoader(private val model: AddressesListViewModel) {

    /** Builds one [AddressItem] per address; an item at the same location as [address] is marked as selected. */
    suspend operator fun invoke(address: AddressEntity?, addresses: List<Pair<AddressDetailsEntity, AddressEntity>>):
            BytesWithNames<AddressItem> {

        // This is true whenever an address is passed, even if no item in the list matches its
        // location.
        val hasFocusedItem = address != null

        val itemsA = ArrayList<AddressItem>(addresses.size)
        addresses.forEach { (x, addr)     ->
            val addrId = x.locationId
            val title = ComposeUiHelpers.formatAddress(addr)
            // This suspends once per address, so the location lookups run one after another in
            // list order.
            val charLetter = model.loadLocationInfo(ComposeUiHelpers.toLatLng(addr))
            val isSelected = ComposeUiHelpers.toLatLng(address) == ComposeUiHelpers.toLatLng(addr)
            itemsA.add(AddressItem(addrId, title, charLetter, addr, isSelected))
        }

        return BytesWithNames(itemsA, hasFocusedItem)
    }

}
