/*
 * Runs DataFetcher's remote search through the owner's store, passing feature, location,
 * parameters and mode, always with ads included.
 */
package app.business

import app.filters.FeatureType
import app.filters.SearchBusinessesParams
import Hh.i_2

class SuspendFetch(
  private val owner: DataFetcher,
  private val feature: FeatureType,
  private val location: i_2,
  private val config: SearchBusinessesParams,
  private val mode: Int,
) {
  suspend fun fetch(): Any? {
    return owner.service.searchRemote(feature, location, config, mode, adIncluded = true)
  }
}
