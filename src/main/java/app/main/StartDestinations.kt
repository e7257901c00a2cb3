package app.main

import app.deeplink.DeepLinkResult
import app.cache.places.BusinessRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The build variant (flavor.AppVariant) under the name MainStateLoader uses. */
typealias AppVariant = flavor.AppVariant

/** This build's variant, as MainStateLoader reads it. */
val AppConfig.appVariant: AppVariant get() = current

/** A signed-out user starts at sign-in (MainStateLoader's first destination). */
data object BatchOwner : StringPair

/** A signed-in user without a merchant starts at merchant setup. */
data object BasketQueryCallable : StringPair

/** The tab the main screen opens on at start. */
sealed interface StartTab

/** The home tab. */
data object HomeDestination : StartTab

/** The wallet tab, for a wallet notification. */
data object WalletDestination : StartTab

/** The order a pending order notification opens. */
data class OrderDestination(val orderId: String)

/** The merchant maps to no single business. */
data object MissingBusiness : ParsedKeyException

/** The main screen: its tab, a pending order, the pending link and the merchant's business. */
data class BasketAmountUpdateCallable(
    val tab: StartTab,
    val order: OrderDestination?,
    val label: DeepLinkResult,
    val businessDetails: ParsedKeyException,
) : StringPair

/** The ids of the cached businesses of merchant [merchantId]. */
suspend fun BusinessRepository.getBusinessIdsByMerchant(merchantId: String): List<String> = withContext(Dispatchers.IO) {
    db.query("SELECT business_id FROM businesses WHERE merchant = ?", arrayOf<Any?>(merchantId)).use { cursor ->
        buildList { while (cursor.moveToNext()) add(cursor.getString(0)) }
    }
}
