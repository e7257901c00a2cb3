/*
 * Runs a feature search for a place, with its state exposed as a read-only flow of the inherited
 * entities.
 */
package app.business

import app.cache.places.BusinessRepository
import app.filters.FeatureType
import Hh.i_2
import kotlinx.coroutines.flow.asStateFlow
import operation.ResourceOperation

class DataFetcher(
  val service: BusinessRepository,
  val client: app.menu2.CompositeHelper,
) : ResourceOperation<FetchedDataWithUserInputState>(1) {
  val state = entities.asStateFlow()

  suspend fun execute(feature: FeatureType, id: String, location: i_2, mode: Int): Any? {
    // The feature's parameters are loaded before perform starts, because SuspendFetch takes them
    // as its config.
    val params = client.loadFeatureItems(id, feature)
    return perform { SuspendFetch(this, feature, location, params, mode).fetch() }
  }
}
