/*
 * Adapts a flow collector so that award query results reach the downstream collector as
 * `LoyaltyData` built by the repository's `toSignInRequest`. Mode 0 handles one nullable query,
 * and any other mode handles a list. Awards whose perk is disabled are dropped, while awards with
 * no perk query are kept.
 */
package app.perks.data

import kotlinx.coroutines.flow.FlowCollector
import app.model2.LoyaltyData
import rewards.query.DbAwardQuery

private class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val repository: PlacesRepository,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val v = value as DbAwardQuery?
                val result = if (v != null) {
                    val perkQuery = v.perkQuery
                    // A missing perk query counts as enabled.
                    if (perkQuery == null || perkQuery.perk.enabled) {
                        with(repository) { v.toSignInRequest() }
                    } else {
                        null
                    }
                } else {
                    null
                }
                // A null or disabled result is still emitted, as `null`.
                downstream.emit(result)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val v = value as List<DbAwardQuery>
                val list = ArrayList<LoyaltyData>()
                for (awardQuery in v) {
                    val perkQuery = awardQuery.perkQuery
                    val item = if (perkQuery != null && !perkQuery.perk.enabled) {
                        null
                    } else {
                        with(repository) { awardQuery.toSignInRequest() }
                    }
                    // Both disabled perks and null conversions are left out of the list.
                    if (item != null) {
                        list.add(item)
                    }
                }
                downstream.emit(list)
            }
        }
    }
}
