package app.cache

import app.input.CateringService
import kotlinx.coroutines.delay
import java.time.Clock
import java.time.Instant

class CacheRefresher(
    private val storeIds: List<String>,
    private val service: CateringService
) {
    // Re-saves every store whose entry is at least ten minutes old, pausing ten seconds after each store.
    suspend fun refresh() {
        for (id in storeIds) {
            // A store with no saved timestamp defaults to just over ten minutes ago, so it always
            // counts as stale and is saved.
            val lastUpdated = service.merchantRepository.getUpdatedAt(id) ?: Instant.now(Clock.systemUTC()).minusMillis(10 * 60 * 1000 + 1)
            val ago = System.currentTimeMillis() - lastUpdated.toEpochMilli()
            if (ago >= 10 * 60 * 1000) service.merchantRepository.saveMerchant(id)
            delay(10 * 1000)
        }
    }
}
