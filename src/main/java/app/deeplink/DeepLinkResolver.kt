/*
 * Maps a deep link string to a DeepLinkResult using its URI path segments. parseDeepLink first
 * looks for nfc, dynamicData or store segments anywhere in the path, then falls back to matching
 * by segment count and first segment. The dynamicData and links routes go through resolveUri,
 * which fetches the link record from MainApi. The store routes go through loadBusiness, which
 * tries the BusinessRepository cache before fetching. Some routes also set flags on the shared
 * LinkFlags object, imported here as ComposeUtils.
 */
package app.deeplink

import android.util.Log
import androidx.core.net.toUri
import app.cache.places.BusinessRepository
import app.network.MainApi
import app.ui.util2.LinkFlags as ComposeUtils
import app.model2.DataPayload
import app.model2.DynamicData
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.Success
import kotlin.coroutines.cancellation.CancellationException

class DeepLinkResolver(
    private val linkResolver: MainApi,
    private val businessRepository: BusinessRepository,
) {
    /**
     * The containment checks win over position, so /store/nfc?businessId=7 matches nfc first and
     * returns OpenBusinessDetails("7").
     */
    suspend fun parseDeepLink(link: String): DeepLinkResult {
        return try {
            val uri = link.toUri()
            // Only the host is logged: links such as magic-login carry credentials in their path
            Log.d("DPL", uri.host.orEmpty())
            val segments = uri.pathSegments
            if (segments.contains("nfc")) {
                val businessId = uri.getQueryParameter("businessId").orEmpty()
                // Without a businessId the generic NfcLink is returned; with one,
                // isAnimationEnabled is set before opening that business.
                return if (businessId.isNotEmpty()) {
                    ComposeUtils.isAnimationEnabled = true
                    OpenBusinessDetails(businessId)
                } else NfcLink
            } else if (segments.contains("dynamicData")) {
                val index = segments.indexOf("dynamicData")
                // getOrNull lets /dynamicData with no following id give EmptyResult instead of
                // failing.
                val linkId = segments.getOrNull(index + 1).orEmpty()
                if (linkId.isNotEmpty()) {
                    resolveUri(linkId)
                } else {
                    EmptyResult
                }
            } else if(segments.contains("store")){
                // The whole path is passed on, so for /store/42/menu loadBusiness reads 42 from
                // the second segment.
                loadBusiness(segments)
            } else {
                when (segments.size) {
                    1 -> if (segments.firstOrNull() == "nfc") NfcLink else EmptyResult
                    // Two-segment paths dispatch on the first segment, so /magic-login/abc gives
                    // MagicLogin("abc").
                    2 -> when (segments.firstOrNull() ?: return EmptyResult) {
                        "links" -> resolveUri(segments.last())
                        "magic-login" -> MagicLogin(segments.last())
                        "order" -> OpenOrderDetails(segments[1])
                        else -> EmptyResult
                    }

                    3 -> if (segments.firstOrNull() == "store" && segments.last() == "menu")
                        OpenBusinessDetailsAndMenu(segments[1])
                    else EmptyResult

                    else -> EmptyResult
                }
            }
        } catch (ex: CancellationException) {
            // Rethrown so the calling coroutine still cancels instead of receiving EmptyResult.
            throw ex
        } catch (ex: Exception) {
            EmptyResult
        }
    }


    suspend fun resolveUri(id: String): DeepLinkResult {
        return when (val result = linkResolver.getDynamicData(id)) {
            is ApiErrorResponse, is ExceptionResult -> EmptyResult
            is Success -> {
                // Null strings become empty, and a null payload still yields a DataPayload made of
                // empty strings.
                val data = result.data?.let { it ->
                    DynamicData(
                        id = it.id.orEmpty(),
                        merchant = it.merchant.orEmpty(),
                        business = it.business.orEmpty(),
                        name = it.name.orEmpty(),
                        data = it.data.let { data ->
                            DataPayload(
                                type = data?.type.orEmpty(),
                                code = data?.code.orEmpty(),
                                shortCode = data?.shortCode.orEmpty(),
                                tableNo = data?.tableNo.orEmpty(),
                                destination = data?.destination.orEmpty()
                            )
                        }
                    )
                }
                if (data != null) {
                    val destination = data.data?.destination.orEmpty()
                    // With no destination the record itself is returned. A tableNo of "12" sets
                    // isDarkTheme and emojiCompatReady to true and defaultSubtitle to "12", while
                    // an empty tableNo sets both flags to false.
                    if (destination.isEmpty()) {
                        ComposeUtils.isDarkTheme =
                            !data.data?.tableNo.isNullOrEmpty()
                        ComposeUtils.emojiCompatReady =
                            !data.data?.tableNo.isNullOrEmpty()
                        ComposeUtils.defaultSubtitle = data.data?.tableNo ?: ""
                        return GetDynamicData(
                            id = id,
                            data = data,
                        )
                    }
                    // A destination that cannot be parsed gives no segments, so loadBusiness
                    // returns EmptyResult.
                    val uri = runCatching { destination.toUri() }.getOrNull()
                    val segments = uri?.pathSegments ?: emptyList()
                    return loadBusiness(segments)
                } else EmptyResult
            }
        }
    }

    suspend fun loadBusiness(segments: List<String>): DeepLinkResult {
        if (segments.isEmpty()) return EmptyResult
        val id = segments[1]
        // A non-numeric id such as "abc" opens directly. A numeric one is looked up locally, then
        // fetched, and is otherwise passed through as given.
        val businessId = id.toIntOrNull() ?: return OpenBusinessDetails(id)
        val business = businessRepository.getBusinessById(businessId)
        return if (business == null) {
            val value = businessRepository.fetchBusinessById(businessId)
                .valueOrNull()
            if (value != null) {
                // Uses the id from the fetched record rather than the link text.
                OpenBusinessDetails(value.business.id)
            } else OpenBusinessDetails(id)
        } else OpenBusinessDetails(business.id)
    }
}
