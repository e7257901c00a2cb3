package app.address.flow

import com.jalbenia.tech.address.list.addresses.AddressesListViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the addresses for [focusedItem]. With an [addressLookupType] of 0 the repository list is
 * forwarded as is; otherwise it is combined with the selected address into address items.
 */
class AddressSelectionFlow(private val model: AddressesListViewModel, private val addressLookupType: Int) {

    /**
     * Suspends until the chosen upstream flow completes, since emitAll forwards every value before
     * returning.
     */
    suspend fun collect(flow: FlowCollector<Any?>, focusedItem: String) {

                if (addressLookupType == 0) {
                    flow.emitAll(model.addressRepository
                                .observeAddresses(focusedItem))
                } else {
                    // Emits only once both sources have emitted, then rebuilds the items whenever
                    // either changes. Each emission builds a new loader.
                    combine(model.selectedAddress,
                                        model.addressRepository.observeAddresses(focusedItem)) { addr, addrs ->
                                    AddressItemsLoader(model).invoke(addr, addrs)
                    }
                    .also { flowOfAddrs -> flow.emitAll(flowOfAddrs) }
                }

    }
}
