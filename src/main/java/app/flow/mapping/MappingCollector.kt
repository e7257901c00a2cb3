/*
 * Converts values arriving from upstream flows, such as cache entities, config, payment status and
 * errors, into model or UI objects, and forwards them to a wrapped FlowCollector. The integer
 * given at construction picks one of 22 branches in emit, and that choice holds for the
 * collector's whole life. Each incoming value is cast to the type its branch expects, converted
 * and passed to delegate.emit in the same coroutine call, so the collector keeps no state beyond
 * its two fields. Most branches forward exactly one value per input, but branch 20 may forward
 * nothing.
 */
package app.flow.mapping

import app.model.OrderType.Companion as OrderTypeParser
import app.menu.Menu
import app.menu.MenuCategory
import app.sort.ActiveSortOption
import auth.SettingsProto as AuthConfig
import app.cache.entities.BusinessSettingsEntity
import app.cache.entities.DbAddressDetailsEntity
import app.cache.entities.DbBusinessEntity
import app.cache.entities.DbOrderEntity
import app.cache.entities.DbSortOptionEntity
import app.cache.entities.DbUserSettingsEntity
import app.cache.entities.MerchantEntity
import app.cache.entities.UserPreference
import app.formatting.CodeEnumException as ComposeUiHelpers
import app.util.toOrder
import mapper.toUser
import app.util.StateSet
import app.menus.FoodMapper as TabComposables
import com.stripe.android.model.StripeIntent
import app.food2.DbFoodEntity
import app.food2.DbMenuCategoryEntity
import app.food2.DbMenuEntity
import media.Photo
import gh.StringValue
import kotlinx.coroutines.flow.FlowCollector
import app.business.convert.ActionMapper
import app.parcel3.ErrorData
import app.parcel3.NetworkError
import app.parcel3.RequestReuseMode
import app.parcel3.ServerError
import app.parcel3.TimeoutError
import kotlin.time.Instant
import app.model2.Article
import app.model2.BusinessSettings
import app.model2.Event
import app.model2.GlobalSettings
import app.model2.Merchant
import app.model2.Nutrition
import eventdetails.ui.EventUiState
import payment.polling.PollingStatus
import app.article.ui.ArticleUiState
import app.data.config.DynamicString
import app.data.config.ResourceText
import app.sort.SortOptionStore as FiltersDataRepository
import payment.PaymentProvider

/**
 * Maps each upstream value and passes the result on to [delegate];
 * [caseIndex] selects which mapping is applied.
 */
class MappingCollector(
    private val delegate: FlowCollector<Any?>,
    private val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * Fixes caseIndex at 21, which no numbered branch matches, so every value goes through the
     * else branch that builds ActiveSortOption; the repository argument is not stored.
     */
    constructor(delegate: FlowCollector<Any?>, filtersDataRepository: FiltersDataRepository) : this(delegate, 21)

    /**
     * Each value is cast unchecked to the expected type, so a value of the wrong type fails with a
     * ClassCastException here, or inside the mapping lambda for list elements.
     */
    override suspend fun emit(value: Any?) {
        // Any caseIndex not listed, including 21, negative numbers and anything above 21, falls to
        // the else branch.
        when (caseIndex) {
            0 -> {
                // mapNotNull drops each address for which convertAddress returns null, so the
                // emitted list can be shorter than the input.
                val list = (value as List<DbAddressDetailsEntity>).mapNotNull { entity ->
                    ActionMapper.convertAddress(entity)
                }
                delegate.emit(list)
            }
            1 -> {
                val entity = value as DbAddressDetailsEntity
                // Unlike branch 0, a null conversion result is forwarded as null rather than
                // skipped.
                delegate.emit(ActionMapper.convertAddress(entity))
            }
            2 -> {
                val states = value as List<Pair<Any?, Any?>>
                // Only pairs whose first element equals StateSet.S count; String.toBoolean is true
                // only for "true" in any letter case, so "yes" maps to RequestNoReuse.
                val results = states
                    .filter { it.first == StateSet.S }
                    .map { (it.second as StringValue).text.toBoolean() }
                    .map { if (it) RequestReuseMode.RequestReuse else RequestReuseMode.RequestNoReuse }
                // The first matching pair decides: [(S, "TRUE"), (S, "false")] emits RequestReuse,
                // and a list with no S pair emits NoRequest.
                delegate.emit(results.firstOrNull() ?: RequestReuseMode.NoRequest)
            }
            3 -> {
                // With duplicate keys toMap keeps the last pair, so [(a, 1), (a, 2)] emits {a=2}.
                val map = (value as List<Pair<Any?, Any?>>).toMap()
                delegate.emit(map)
            }
            4 -> {
                // Each food is converted with an empty list as toFood's second argument; branch 8
                // applies the same mapping.
                val list = (value as List<DbFoodEntity>).map { TabComposables.toFood(it, emptyList()) }
                delegate.emit(list)
            }
            5 -> {
                // A null menu entity is forwarded as null; otherwise each order function is cast
                // to String?, parsed, and values for which parse returns null are dropped.
                val entity = value as DbMenuEntity?
                val mapped = entity?.let { menuEntity ->
                    Menu(
                        id = menuEntity.id,
                        enabled = menuEntity.enabled,
                        businessId = menuEntity.businessId,
                        name = menuEntity.name,
                        orderFunctions = ArrayList<Any>(menuEntity.orderFunctions.mapNotNull { OrderTypeParser.parse(it as String?) }),
                        type = menuEntity.type
                    )
                }
                // Branch 7 builds Menu the same way for a whole list.
                delegate.emit(mapped)
            }
            6 -> {
                // A field-by-field copy into MenuCategory; branch 9 is identical.
                val list = (value as List<DbMenuCategoryEntity>).map { categoryEntity ->
                    MenuCategory(
                        id = categoryEntity.id,
                        title = categoryEntity.title,
                        subtitle = categoryEntity.subtitle,
                        enabled = categoryEntity.enabled,
                        merchant = categoryEntity.merchant,
                        business = categoryEntity.business,
                        orderIndex = categoryEntity.orderIndex
                    )
                }
                delegate.emit(list)
            }
            7 -> {
                // Same Menu construction as branch 5, applied to every element with no null
                // handling per element.
                val list = (value as List<DbMenuEntity>).map { menuEntity ->
                    Menu(
                        id = menuEntity.id,
                        enabled = menuEntity.enabled,
                        businessId = menuEntity.businessId,
                        name = menuEntity.name,
                        orderFunctions = ArrayList<Any>(menuEntity.orderFunctions.mapNotNull { OrderTypeParser.parse(it as String?) }),
                        type = menuEntity.type
                    )
                }
                delegate.emit(list)
            }
            8 -> {
                val list = (value as List<DbFoodEntity>).map { TabComposables.toFood(it, emptyList()) }
                delegate.emit(list)
            }
            9 -> {
                val list = (value as List<DbMenuCategoryEntity>).map { categoryEntity ->
                    MenuCategory(
                        id = categoryEntity.id,
                        title = categoryEntity.title,
                        subtitle = categoryEntity.subtitle,
                        enabled = categoryEntity.enabled,
                        merchant = categoryEntity.merchant,
                        business = categoryEntity.business,
                        orderIndex = categoryEntity.orderIndex
                    )
                }
                delegate.emit(list)
            }
            10 -> {
                // A null merchant entity is forwarded as null.
                val entity = value as MerchantEntity?
                val mapped = entity?.let {
                    Merchant(
                        enabled = it.enabled,
                        subscriptionTrialed = it.subscriptionTrialed,
                        id = it.id,
                        name = it.name,
                        image = it.image
                    )
                }
                delegate.emit(mapped)
            }
            11 -> {
                // A null event still produces a UiState, with empty strings and an empty photo
                // list.
                val event = value as Event?
                val uiState = EventUiState(
                    title = event?.title ?: "",
                    text = event?.description ?: "",
                    time = event?.let { ComposeUiHelpers.displayText(it).replace("\n", "; ") } ?: "",
                    mainImageUrl = event?.mediaLinks?.firstOrNull() ?: "",
                    photos = event?.mediaLinks ?: emptyList()
                )
                delegate.emit(uiState)
            }
            12 -> {
                // Orders are emitted in the map's iteration order; an order whose business is null
                // gets null businessName and businessLogo.
                val map = value as Map<DbOrderEntity, DbBusinessEntity?>
                val list = map.map { (order, business) ->
                    order.toOrder().copy(businessName = business?.name, businessLogo = business?.logoImage)
                }
                delegate.emit(list)
            }
            13 -> {
                // A null order entity is forwarded as null.
                val order = value as DbOrderEntity?
                delegate.emit(order?.toOrder())
            }
            14 -> {
                val status = value as StripeIntent.Status?
                val pollingStatus = when (status) {
                    StripeIntent.Status.Succeeded -> PollingStatus.Success
                    StripeIntent.Status.RequiresPaymentMethod,
                    StripeIntent.Status.Canceled,
                    StripeIntent.Status.RequiresConfirmation,
                    StripeIntent.Status.RequiresCapture,
                    StripeIntent.Status.Processing -> PollingStatus.Failed
                    StripeIntent.Status.RequiresAction -> PollingStatus.Active
                    null -> PollingStatus.Active
                }
                delegate.emit(pollingStatus)
            }
            15 -> {
                // Each preference is copied field by field into a Nutrition with the same id,
                // type, name, emoji and localPath.
                val entities = value as List<UserPreference>
                val nutrition = entities.map {
                    Nutrition(
                        id = it.id,
                        type = it.type,
                        name = it.name,
                        emoji = it.emoji,
                        localPath = it.localPath
                    )
                }
                delegate.emit(nutrition)
            }
            16 -> {
                // A null article yields a UiState with empty title and text and no photos; each
                // media link becomes one Photo.
                val article = value as Article?
                val timestamp = article?.createdAt
                // With no date the epoch stands in, a placeholder: ArticleUiState holds a Timestamp, not the text the first commit showed.
                val uiState = ArticleUiState(
                    title = article?.title ?: "",
                    businessName = "Some very long and beautiful business name",
                    time = timestamp ?: Instant.fromEpochSeconds(0),
                    text = article?.description ?: "",
                    photos = (article?.mediaLinks ?: emptyList()).map(::Photo)
                )
                delegate.emit(uiState)
            }
            17 -> {
                // A null entity is forwarded as null, and a null globalCashbackPerkIds becomes an
                // empty list.
                val entity = value as BusinessSettingsEntity?
                val mapped = entity?.let {
                    BusinessSettings(
                        currencyCode = it.currencyCode,
                        deliveryRadiusKms = it.deliveryRadiusKms,
                        stripeRegion = it.stripeRegion,
                        globalCashbackPerkIds = it.globalCashbackPerkIds.orEmpty(),
                        globalCashbackPercentage = it.globalCashbackPercentage,
                        paymentProvider = PaymentProvider.valueOf(it.paymentProvider.name)
                    )
                }
                delegate.emit(mapped)
            }
            18 -> {
                // The cast is non-null, so a null config fails here instead of being forwarded.
                val config = value as AuthConfig
                val mapped = GlobalSettings(
                    id = config.id,
                    globalCashbackPercentage = config.globalCashbackPercentage,
                    perkIdGbp = config.gbp,
                    perkIdSar = config.sar
                )
                delegate.emit(mapped)
            }
            19 -> {
                val entity = value as DbUserSettingsEntity
                // A null entity fails the cast; toUser is applied only to non-null settings.
                delegate.emit(entity.toUser())
            }
            20 -> {
                val error = value as ErrorData?
                if (error is ServerError || error == NetworkError || error == TimeoutError) {
                    delegate.emit(value)
                }
            }
            else -> {
                // Reached for caseIndex 21 and any other unlisted index; a null sort option entity
                // is forwarded as null.
                val entity = value as DbSortOptionEntity?
                val mapped = entity?.let {
                    ActiveSortOption(
                        userId = it.userId,
                        sortById = it.sortById,
                        featureType = it.featureType
                    )
                }
                delegate.emit(mapped)
            }
        }
    }
}
