package app.deeplink

import app.cache.places.BusinessRepository
import app.model2.BusinessData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result2.ApiResult
import result2.SuccessResult

/** A business found in the cache by its numeric id (sid): its id. */
internal data class CachedBusinessRef(val id: String)

/** The cached business whose sid is [sid], or null when the cache holds none (DeepLinkResolver.loadBusiness). */
internal suspend fun BusinessRepository.getBusinessById(sid: Int): CachedBusinessRef? = withContext(Dispatchers.IO) {
    db.query("SELECT business_id FROM businesses WHERE sid = ?", arrayOf<Any?>(sid)).use { cursor ->
        if (cursor.moveToFirst()) CachedBusinessRef(cursor.getString(0)) else null
    }
}

/** The business a fetch by sid returned (BusinessRepository.fetchBusinessById), or null. */
internal fun ApiResult.valueOrNull(): BusinessData? = (this as? SuccessResult)?.resultData as? BusinessData
