/*
 * Turns each value collected from an upstream flow into another value and passes it to a
 * downstream collector. The integer mode fixed at construction picks the branch in emit that runs.
 * Each branch casts the value to the type it expects, then converts, unwraps or filters it, and
 * forwards at most one result. Modes 24, 27 and 28 hand off to private helpers that build basket
 * and business models from database query results. Any mode outside 0–28 treats the value as
 * paging data of business entities. Only the two constructor fields are kept, so a mode that does
 * not match the upstream type fails at its cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.State
import androidx.datastore.preferences.core.Preferences
import androidx.paging.MulticastedPagingData
import androidx.paging.PagingData
import androidx.paging.map
import auth.AuthRequest
import app.basket.convert.BasketMapper
import app.basket.model.BasketItemEntity
import app.basket.model.BasketItemOptionEntity
import app.basket4.BasketRecordEntity
import app.basket5.BasketData
import app.basket5.BasketFoodAndOptions
import app.business.convert.BusinessMapper
import app.cache.entities.AvailabilityEntity
import app.cache.entities.DbBusinessEntity
import app.cache.entities.MenuPromotionEntity
import app.cache.entities.UserEntity
import app.cache.places.PlaceModelMapper
import app.datastore.PreferenceKeys
import app.datastore.SettingsRepository
import app.home.HomeScreenUiState
import app.home.HomeUserSettings
import app.list.state.ClickFilters
import app.list.state.SearchQueryState
import app.main.MainNotificationState
import app.menu.toFoodOption
import app.menu3.UserActions
import app.model.Order
import app.orders.OrderFormatting
import app.orders.list.NoOrderProgress
import app.orders.list.OrderDivider
import app.orders.list.OrderItem
import app.orders.list.OrderProgressStep
import app.place.aggregate.DbBasketQueryResult
import app.place.aggregate.DbBusinessInfoQueryResult
import app.places.PlacesResult
import app.places.PlacesSuccess
import app.time.DateFormats
import app.menus.FoodMapper as TabComposables
import app.data.config.ResourceText
import app.uistate.WorkScheduleUiState
import app.util.PriceFormatting
import coil.size.Dimension
import kotlinx.coroutines.flow.FlowCollector
import app.model2.Availability
import app.model2.Business
import app.model2.BusinessData
import app.model2.MenuPromotion
import app.model2.PlacesSession
import app.model2.PlacesUser
import app.model2.SessionType
import app.model2.UserPreferences
import app.model2.UserSettings
import app.model2.UserType
import state.PlacesUserId
import java.time.DayOfWeek
import java.time.LocalTime
import java.util.Locale
import kotlin.math.roundToInt
import coil.size.Size as CoilSize

/**
 * One class serves many unrelated flows, with the conversion chosen by mode rather than by
 * subclass.
 */
class FlowMapper: FlowCollector<Any?> {

    /**
     * Read on every emit and never changed, so one instance always applies the same conversion for
     * its whole life.
     */
    val mode: Int
    /**
     * Receives the converted values; it is called at most once per upstream value, and for
     * filtering modes it may not be called at all.
     */
    val downstream: FlowCollector<Any?>

    constructor(downstream: FlowCollector<Any?>, mode: Int) {
        this.mode = mode
        this.downstream = downstream
    }

    /**
     * Always selects mode 17, which turns AuthRequest values into users through
     * SettingsRepository.toUser.
     */
    constructor(downstream: FlowCollector<Any?>, settingsRepository: SettingsRepository?) {
        this.mode = 17
        this.downstream = downstream
    }

    /**
     * Emits null when BasketMapper.toRecord gives no basket. Otherwise each food group becomes a
     * BasketFoodAndOptions, but groups without a foodRef are dropped entirely.
     */
    private suspend fun mapAndEmitGroups(data: Any?) {
        val groups = data as DbBasketQueryResult?
        downstream.emit(
            BasketMapper.toRecord(groups?.basket)?.let { basket ->
                BasketData(
                    basket = basket,
                    foodData = groups?.foodAndOptions.orEmpty().mapNotNull { group ->
                        val foodItem = group.foodRef?.let { foodRef ->
                            BasketItemEntity(
                                id = foodRef.internalId,
                                basketId = foodRef.basketId,
                                adjustedPrice = foodRef.adjustedPrice,
                                itemId = foodRef.itemId,
                                amount = foodRef.amount
                            )
                        }
                        // The food model is built with an empty second list; it stays null when
                        // the group has no food row, and that null is kept inside the pair.
                        val food = group.food?.let {
                            TabComposables.toFood(it, emptyList())
                        }
                        // Each option's basketParentItemId comes from the enclosing group's
                        // foodRef itemId and falls back to an empty string.
                        val options = group.options.mapNotNull { option ->
                            val optionItem = option.foodRef?.let { foodRef ->
                                BasketItemOptionEntity(
                                    id = foodRef.id,
                                    basketParentItemAutoId = foodRef.parentInternalId,
                                    optionsCategoryId = foodRef.optionsCategoryId,
                                    price = foodRef.price,
                                    adjustedName = foodRef.adjustedName.orEmpty(),
                                    basketParentItemId = group.foodRef?.itemId.orEmpty(),
                                    optionId = foodRef.optionId,
                                    amount = foodRef.amount
                                )
                            }
                            val foodOption = option.option?.toFoodOption()
                            // An option is kept only when it has its own foodRef row; its
                            // converted option may still be null.
                            if (optionItem != null) optionItem to foodOption else null
                        }
                        // The foodItem null check comes after the options are mapped, so options
                        // of a dropped group are built and then discarded.
                        if (foodItem == null) null else BasketFoodAndOptions(
                            foodItem = foodItem to food,
                            options = options
                        )
                    }
                )
            }
        )
    }

    /**
     * Builds full business details from the entity alone, with null and empty lists for every
     * related part, then keeps only the business. A null entity emits null.
     */
    private suspend fun mapAndEmitDetail(data: Any?) {
        downstream.emit(
            (data as DbBusinessEntity?)?.let {
                BusinessMapper.toBusinessDetails(
                    it,
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    null
                ).business
            }
        )
    }

    /**
     * Unlike mapAndEmitDetail, this passes every related collection from the query result and
     * emits the whole details object. It emits null when the result or its business is null.
     */
    private suspend fun mapAndEmitSummary(data: Any?) {
        val info = data as DbBusinessInfoQueryResult?
        downstream.emit(
            info?.business?.let { business ->
                BusinessMapper.toBusinessDetails(
                    business,
                    info.settings,
                    info.categories,
                    info.services,
                    info.promos,
                    info.reviews,
                    info.articles,
                    info.events,
                    info.similarBusinesses,
                    info.reviewSize
                )
            }
        )
    }

    /**
     * Exactly one branch runs per value. Branches that skip emitting act as filters on the stream.
     */
    override suspend fun emit(value: Any?) {
       when(mode) {
           0 -> {
               // Unwraps multicasted paging data back into plain PagingData for downstream paging
               // consumers.
               downstream.emit((value as MulticastedPagingData<*>).asPagingData())
           }
           1 -> {
               // Forwards the second element of a pair and drops pairs whose second element is
               // null.
               val second = (value as Pair<*, *>).second
               if (second != null) {
                   downstream.emit(second)
               }
           }
           2 -> {
               // A null entity emits null. Only the exact string "registered" gives a Registered
               // user; any other type, null included, becomes Guest.
               downstream.emit((value as UserEntity?)?.run {
                   PlacesUser(
                       id = id,
                       email = email,
                       name = name,
                       avatar = avatar,
                       type = if (type == "registered")
                           UserType.Registered else UserType.Guest,
                       phone = phone,
                       createdAt = createdAt,
                       country = country,
                       marketingAgreement = marketingAgreement,
                       preferences = preferences.run {
                           UserPreferences(
                               receivePartnerPromotions = vegan,
                               receivePhoneNotifications = this.glutenFree,
                               receiveEmailNotifications = this.halal
                           )
                       }
                   )
               })
           }
           3 -> {
               val data = value as HomeUserSettings
               // A missing current-location flag counts as false. The third argument is true for
               // every session type except Guest, so Na also yields true.
               downstream.emit(HomeScreenUiState(
                   data.userId,
                   data.isUsingCurrentLocation ?: false,
                   data.placesSessionType != SessionType.Guest,
                   data.address
                   )
               )
           }
           4 -> {
               val data = value as UserSettings?
               downstream.emit(Triple(data?.isOnboardingCompleted, data?.mellaLix, data?.isUsingCurrentLocation))
           }
           5 -> {
               downstream.emit((value as PlacesUserId).id)
           }
           6 -> {
               // Passes only false values through; every true value is dropped.
               if (!(value as Boolean))
                   downstream.emit(value)
           }
           7 -> {
               // Sessions of type Guest or Na get the fixed user id "guest-user". Other types keep
               // their own id, and type and token are copied unchanged.
               val data = value as PlacesSession
               downstream.emit(data.run {
                   PlacesSession(
                       type = type,
                       userId = if(type in listOf(
                                   SessionType.Guest,
                                   SessionType.Na
                           )
                       ) "guest-user" else userId,
                       token = token
                   )
               })
           }
           8 -> {
               // Converts orders, kept in their given order, into list rows, with OrderDivider
               // rows added between groups.
               val orders = value as List<Order>
               downstream.emit(buildList<Any> {
                   // Starting at false means no divider can come before the first order. A divider
                   // goes in at each change from an active order to an inactive one. For example,
                   // active, active, past, past gives two rows, a divider, then two rows; past,
                   // active, past would give one divider, before the last row.
                   var previousActive = false
                   for (order in orders) {
                       val active = OrderFormatting.isActive(order.status)
                       // Separates the active orders from the past ones
                       if (previousActive && !active) {
                           add(OrderDivider)
                       }
                       val businessName = order.businessName
                       val title = businessName ?: ""
                       val subtitle = order.deliveryAddress
                       val type = order.type
                       val typeText = OrderFormatting.typeText(type)
                       val currencyCode = order.currencyCode
                       // An empty currency code gives an empty price text. Otherwise the total is
                       // formatted as a Double with the US locale and exactly two fraction digits,
                       // with 100.0 passed to applyCurrency.
                       val price = if (currencyCode.length == 0) {
                           ""
                       } else {
                           val format = PriceFormatting.numberFormat(Locale.US, true, 2, 2)
                           format.format(
                               PriceFormatting.applyCurrency(currencyCode, format, order.total.toDouble(), 100.0)
                           )
                       }
                       val status = order.status
                       val statusText = OrderFormatting.statusText(status, businessName ?: "", type)
                       val number = order.number.toString()
                       // Only active orders get a progress step. The status ordinal maps to steps
                       // 0–4; for example, ordinals 0 and 8 both give step 0 and 5 through 7 give
                       // step 4, while any ordinal above 8 throws.
                       val progress = if (OrderFormatting.isActive(status)) {
                           OrderProgressStep(
                               when (status.ordinal) {
                                   0, 8 -> 0
                                   1 -> 1
                                   2 -> 2
                                   3, 4 -> 3
                                   5, 6, 7 -> 4
                                   else -> throw NoWhenBranchMatchedException()
                               }
                           )
                       } else {
                           NoOrderProgress
                       }
                       // A date that cannot be formatted becomes an empty string, so one bad
                       // timestamp does not fail the whole list.
                       val date = runCatching {
                           DateFormats.orderDateFormatter.format(order.createdAt)
                       }.getOrNull() ?: ""
                       val locale = Locale.ENGLISH
                       // The label resource depends on the status ordinal. For ordinals 4 and 5 it
                       // also depends on the order type ordinal, and unmatched ordinals throw.
                       val statusLabelRes = when (status.ordinal) {
                           0 -> 2131952683
                           1 -> 2131952694
                           2 -> 2131952688
                           3 -> 2131952692
                           4 -> when (type.ordinal) {
                               0 -> 2131952703
                               1 -> 2131952702
                               2 -> 2131952701
                               else -> throw NoWhenBranchMatchedException()
                           }
                           5 -> when (type.ordinal) {
                               0 -> 2131952704
                               1 -> 2131952696
                               2 -> 2131952690
                               else -> throw NoWhenBranchMatchedException()
                           }
                           6 -> if (locale == Locale.US) 2131952687 else 2131952686
                           7 -> 2131952682
                           8 -> 2131951860
                           else -> throw NoWhenBranchMatchedException()
                       }
                       add(
                           OrderItem(
                               order.id,
                               order.businessId,
                               title,
                               subtitle,
                               typeText,
                               price,
                               statusText,
                               number,
                               progress,
                               ResourceText(statusLabelRes),
                               date
                           )
                       )
                       // Recomputed from the same status as active, so the next order's divider
                       // check sees this order's state.
                       previousActive = OrderFormatting.isActive(status)
                   }
               })
           }
           9 -> {
               // Emits the business sid, or null when the data or its business is missing.
               downstream.emit((value as BusinessData?)?.business?.sid)
           }
           10 -> {
               val data = value as WorkScheduleUiState?
               downstream.emit(data?.rightText)
           }
           11 -> {
               // True only for a PlacesSuccess result; a null or any other result gives false.
               downstream.emit((value as PlacesResult?) is PlacesSuccess)
           }
           12 -> {
               // Reduces the notification to its id's hash code, with -1 when the notification,
               // its inner notification or its id is null, so downstream sees a plain Int.
               downstream.emit((value as MainNotificationState).notification?.notification?.id?.hashCode() ?: -1)
           }
           13 -> {
               // Empty maps are dropped; non-empty maps are forwarded as they are.
               if((value as Map<*, *>).isNotEmpty()) {
                   downstream.emit(value)
               }
           }
           14 -> {
               val data = value as UserSettings
               downstream.emit(data.mellaLix)
           }
           15 -> {
               val data = value as SearchQueryState
               // Keeps only the open-now selection, wrapped as click filters.
               downstream.emit(ClickFilters(data.isOpenNowSelected))
           }
           16 -> {
               val data = value as Preferences
               // Emits the stored version value, or null when the key is absent from the
               // preferences.
               downstream.emit(data[PreferenceKeys.versionKey])
           }
           17 -> {
               val request = value as AuthRequest
               downstream.emit(SettingsRepository.toUser(request))
           }
           18 -> {
               val data = value as UserActions
               downstream.emit(data.selectedMenuId)
           }
           19 -> {
               val data = value as Business?
               downstream.emit(data?.timeZone)
           }
           20 -> {
               // Converts a Compose draw size into a Coil size. Unspecified means ORIGINAL. Below
               // half a pixel in either dimension, nothing is emitted. Otherwise each finite side
               // is rounded to pixels and an infinite side becomes Undefined; for example, 120.4
               // by 80.6 becomes 120 by 81.
               val drawSize = value as Size
               val size = if (drawSize == Size.Unspecified) {
                   CoilSize.ORIGINAL
               } else if (drawSize.width >= 0.5 && drawSize.height >= 0.5) {
                   CoilSize(
                       if (drawSize.width.isFinite()) Dimension.Pixels(drawSize.width.roundToInt()) else Dimension.Undefined,
                       if (drawSize.height.isFinite()) Dimension.Pixels(drawSize.height.roundToInt()) else Dimension.Undefined
                   )
               } else {
                   null
               }
               if (size != null) {
                   downstream.emit(size)
               }
           }
           21 -> {
               val constraints = value as Constraints
               // A zero maximum width or height emits nothing. An unbounded side becomes
               // Undefined; for example, a max width of 300 with unbounded height gives
               // Pixels(300) and Undefined.
               val size = if (constraints.maxWidth != 0 && constraints.maxHeight != 0) {
                   CoilSize(
                       if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                       if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined
                   )
               } else {
                   null
               }
               if (size != null) {
                   downstream.emit(size)
               }
           }
           22 -> {
               // Null entries are dropped. Stored seconds of the day become LocalTime, so 34200
               // gives 09:30. ofSecondOfDay throws outside 0–86399 and DayOfWeek.of throws outside
               // 1–7.
               val data = value as List<AvailabilityEntity?>
               downstream.emit(
                   data.mapNotNull { entity ->
                       entity?.let {
                           Availability(
                               parentId = it.parentId,
                               from = LocalTime.ofSecondOfDay(it.fromSecOfDay.toLong()),
                               to = LocalTime.ofSecondOfDay(it.toSecOfDay.toLong()),
                               dayOfWeek = DayOfWeek.of(it.dayOfWeek),
                               toTheNextDay = it.toSecOfDayTheNextDay?.run {
                                   // The next-day end time and next open day stay null when their
                                   // stored columns are null.
                                   LocalTime.ofSecondOfDay(this.toLong())
                               },
                               nextOpenDayOfWeek = it.nextAvailableDayOfWeek?.run { DayOfWeek.of(this) },
                               disabled = it.disabled
                           )
                       }
                   }
               )
           }
           23 -> {
               val data = value as List<MenuPromotionEntity>
               downstream.emit(
                   data.map {
                       // Timestamps are not carried over; createdAt and updatedAt are always empty
                       // strings.
                       MenuPromotion(
                           id = it.id,
                           businessId = it.businessId,
                           name = it.name,
                           merchantId = it.merchantId,
                           enabled = it.enabled,
                           createdAt = "",
                           updatedAt = "",
                           description = it.description
                       )
                   }
               )
           }
           // Emits a BasketData built from the grouped basket query result, or null.
           24 -> this.mapAndEmitGroups(value)
           // Converts a single basket record entity, which may be null.
           25 -> downstream.emit(BasketMapper.toRecord(value as BasketRecordEntity?))
           26 -> {
               // A Final state rethrows its stored exception and a Data state emits its value.
               // ReadException and UnInitialized states end the flow with an IllegalStateException
               // instead of emitting.
               when (val result = value as androidx.datastore.core.State<*>) {
                   is Final<*> -> throw result.finalException
                   is Data<*> -> downstream.emit(result.value)
                   is androidx.datastore.core.ReadException<*>, is androidx.datastore.core.UnInitialized -> {
                       val message = "This is a bug in DataStore. Please file a bug at:" + " https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                       throw IllegalStateException(message)
                   }
                   else -> throw NoWhenBranchMatchedException()
               }
           }
           // Emits only the business part of the details built from a bare entity.
           27 -> this.mapAndEmitDetail(value)
           // Emits the complete business details built from the joined info query.
           28 -> this.mapAndEmitSummary(value)
           else -> downstream.emit(
               (value as PagingData<DbBusinessEntity>).map { entity ->
                   BusinessMapper.toBusiness(entity)
               }
           )
       }
    }

}
