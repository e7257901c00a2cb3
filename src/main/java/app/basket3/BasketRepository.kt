/*
 * Keeps a locally stored basket and its server-priced copy in step. Reads go through the DAO,
 * either raw SQL selects or the observeBasket and getBasket lookups. Writes gather the basket's
 * items with their options into a payment request and send it with createBasket. On success, the
 * server's subtotal, total, adjustments and awards are saved back through saveBasket inside one
 * Room transaction. submitBasket also overwrites the basket's entry in the settings' token
 * preferences, blanking it before the request and storing the serialized request after a success.
 * Server outcomes come back as SuccessResult or ErrorResult rather than as exceptions.
 */
package app.basket3

import android.os.CancellationSignal
import androidx.room.withTransaction
import cache.basket.BasketDao
import app.cache.dao.BasketNotesQuery
import app.business.convert.ItemWithOptions
import app.basket.details.BasketItemWithOptions
import app.basket.details.BasketWithItems
import app.basket.model.BasketItem
import app.basket.model.BasketItemEntity
import app.basket.model.BasketItemOptionEntity
import app.basket.model.BasketNotes
import app.basket.model.BasketRecord
import app.basket4.Adjustment
import app.basket4.DbBasketEntity
import app.basket4.DbBasketItemEntity
import app.basket4.DbBasketItemOptionEntity
import app.basket5.BasketData
import app.basket5.FoodEntry
import app.datastore.SettingsRepository
import app.network.MainApi
import app.network.bodies.BasketBody
import app.util.CommonHelpers
import errors.mapResultToModel
import app.basket3.ItemMapper
import auth.AppSettings
import network.dto.ApiErrorResponse
import network.dto.BasketResponse
import network.dto.ExceptionResult
import network.dto.Option as ModifierAdjustment
import network.dto.Option as OptionAdjustment
import network.dto.Success
import app.menu.Food
import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult
import kotlinx.serialization.json.Json

/**
 * Wraps the basket DAO, the network API and the app settings, and shares no mutable state of its
 * own between calls.
 */
class BasketRepository(
    private val database: BasketDao,
    private val api: MainApi,
    private val preferences: AppSettings,
) {
    /** The app's settings store (the payment screen reads the checkout's stored parameters from it). */
    val store: AppSettings get() = preferences

    /**
     * Each food with the amount of it in its place's stored basket (0 when none). [refreshedAt] is
     * the food pager's refresh tick (PagerRefreshLoop): every tick reads the amounts again.
     */
    fun withBasketQuantities(items: List<Food>, refreshedAt: Long): List<Pair<Food, Int>> {
        // Runs one grouped query per distinct place, not one per food. For example, foods from
        // places A, A and B give two queries, and rows for item x in A with amounts 2 and 3 sum to
        // 5.
        val amounts = items.map { it.business }.distinct().associateWith { basketId ->
            database.select("SELECT item_id, SUM(amount) FROM basket_items WHERE basket_id = ? GROUP BY item_id", arrayOf(basketId)) {
                // Column 0 is the item id and column 1 the summed amount, matching the SELECT
                // order.
                it.getString(0) to it.getInt(1)
            }.toMap()
        }
        // A food with no row in its place's basket, or whose place has no basket, maps to 0.
        return items.map { food -> food to (amounts[food.business]?.get(food.id) ?: 0) }
    }

    suspend fun submitBasket(
        userId: String,
        basketId: String,
        paymentNonce: Pair<Double, Double>?,
        type: String?,
        payload: List<FoodEntry>?,
    ): ApiResult {
        // Replaces any stored payload for this basket before the request, so only a submit that
        // succeeds leaves one behind.
        clearTokenForBasket(basketId)
        val basketWithItems = database.observeBasket(userId, basketId)
        // A missing basket ends the call with an ErrorResult before any request is made.
        val basket = basketWithItems?.basket
            ?: return ErrorResult("Failed to calculate basket", null)
        // Rows without an item are dropped, so their options are never sent.
        val items = basketWithItems.items.mapNotNull { item ->
            item.item?.let { basketItem ->
                ItemWithOptions(basketItem, item.options)
            }
        }
        val requestBody = CommonHelpers.buildPaymentRequest(
            basket = basket,
            itemsByCategory = CommonHelpers.groupItemsByType(items),
            paymentNonce = paymentNonce,
            type = type,
            payload = payload,
        )
        val response = api.createBasket(requestBody)
        // Both the token and the priced basket are written only on Success. An error or exception
        // leaves the local basket as it was.
        if (response is Success) {
            val payloadString = Json.encodeToString(
                BasketBody.serializer(),
                requestBody,
            )
            // The stored value is the JSON of the exact request body sent, keyed by basket id.
            saveTokenForBasket(basketId, payloadString)
            saveBasket(basket, response.data)
        }
        // Each response kind maps to one result. An exception with no message gives an empty
        // message and no resource error.
        return when (response) {
            is Success -> SuccessResult(
                CommonHelpers.toInboxConfig(
                    businessId = basketId,
                    basket = response.data,
                ),
            )
            is ApiErrorResponse -> ErrorResult(
                message = response.errorMessage(),
                resourceError = mapResultToModel(response),
            )
            is ExceptionResult -> {
                response.throwable.printStackTrace()
                ErrorResult(
                    message = response.throwable.message.orEmpty(),
                    resourceError = null,
                )
            }
        }
    }

    /**
     * Prices a basket held in memory rather than one read from the database, and writes the
     * server's figures back only when updateLocalData is true.
     */
    suspend fun syncBasket(
        basketData: BasketData,
        updateLocalData: Boolean,
    ): ApiResult {
        val basket = basketData.basket
        // foodData must hold pairs whose first.first is a BasketItem and whose second is a list of
        // pairs led by BasketItemOptionEntity. An element of another shape throws
        // ClassCastException at the inner casts.
        val entries = (basketData.foodData as List<Pair<Pair<*, *>, List<Pair<*, *>>>>).map { item ->
            ItemWithOptions(
                item = item.first.first as BasketItem,
                options = item.second.map { it.first as BasketItemOptionEntity },
            )
        }
        // No nonce, type or payload is passed, so this request only calculates the basket.
        val requestBody = CommonHelpers.buildPaymentRequest(
            basket = basket,
            itemsByCategory = CommonHelpers.groupItemsByType(entries),
            paymentNonce = null,
            type = null,
            payload = null,
        )
        val response = api.createBasket(requestBody)
        val responseBasket = response as? Success
        // Saves onto the basket row currently stored, looked up by the basket's user and business
        // ids. If no row is stored, nothing is saved even though the request succeeded.
        if (response is Success && responseBasket != null && updateLocalData) {
            getBasket(
                userId = basket.userId,
                basketId = basket.businessId,
            )?.let { updatedBasket ->
                saveBasket(updatedBasket, responseBasket.data)
            }
        }
        // Unlike submitBasket, an exception here is turned into an ErrorResult without printing
        // its stack trace.
        return when (response) {
            is Success -> SuccessResult(
                CommonHelpers.toInboxConfig(basket.businessId, response.data),
            )
            is ApiErrorResponse -> ErrorResult(
                message = response.errorMessage(),
                resourceError = mapResultToModel(response),
            )
            is ExceptionResult -> ErrorResult(
                message = response.throwable.message.orEmpty(),
                resourceError = null,
            )
        }
    }

    /**
     * Returns basket info, or null if not found
     */
    suspend fun fetchBasket(userId: String, basketId: String): BasketRecord? {
        // The nullable row from getBasket is handed straight to the mapper.
        val basket = getBasket(userId, basketId)
        return ItemMapper.toBasketRecord(basket)
    }

    /**
     * Returns basket with items, or null if not found
     */
    suspend fun fetchBasketWithItems(userId: String, basketId: String): BasketWithItems? {
        // Returns null when no basket exists for this user and basket id.
        val basket = database.observeBasket(userId, basketId)
            ?: return null
        // Also null when the mapper gives no record. Item rows whose item is null are filtered out
        // before the !! reads below.
        return ItemMapper.toBasketRecord(basket.basket)
            ?.let { basketRecord ->
                BasketWithItems(
                    basket = basketRecord,
                    items = basket.items.filter { it.item != null }.map { basketItem ->
                        BasketItemWithOptions(
                            item = BasketItemEntity(
                                id = basketItem.item!!.internalId,
                                basketId = basketItem.item!!.basketId,
                                adjustedPrice = basketItem.item!!.adjustedPrice,
                                itemId = basketItem.item!!.itemId,
                                amount = basketItem.item!!.amount,
                            ),
                            options = basketItem.options.map { option ->
                                BasketItemOptionEntity(
                                    id = option.id,
                                    basketParentItemAutoId = option.parentInternalId,
                                    basketParentItemId = basketItem.item!!.itemId,
                                    price = option.price,
                                    adjustedName = option.adjustedName ?: "",
                                    optionsCategoryId = option.optionsCategoryId,
                                    optionId = option.optionId,
                                    amount = option.amount,
                                )
                            },
                        )
                    },
                )
            }
    }

    /**
     * Reads only the two note columns of the basket row.
     */
    suspend fun getBasketDetails(userId: String, basketId: String): BasketNotes? {
        val query = "SELECT allergies AS allergies, cooking_requests AS cooking_requests FROM baskets WHERE basket_id =? AND user_id =?"
        // The arguments follow the placeholder order, basket id then user id. No matching row
        // gives null.
        val details = database.select(query, arrayOf(basketId, userId)) { BasketNotesQuery(it.getString(0), it.getString(1)) }.firstOrNull()
        return details?.let { query ->
            BasketNotes(
                allergies = query.allergies,
                cookingRequests = query.cookingRequests,
            )
        }
    }

    /**
     * True when at least one basket row matches this user and basket id.
     */
    suspend fun basketExists(userId: String, basketId: String): Boolean {
        val query = "SELECT COUNT(basket_id) FROM baskets WHERE user_id =? AND basket_id =?"
        // COUNT returns exactly one row even when nothing matches, so first() has a row to read.
        val count = database.select(query, arrayOf(userId, basketId)) { it.getInt(0) }.first()
        return count.toInt() > 0
    }

    /**
     * Does nothing when basketApi is null. Otherwise it rebuilds the basket from basketRaw's
     * identity and notes plus the server's figures, and writes the basket with its items.
     */
    suspend fun saveBasket(
        basketRaw: DbBasketEntity,
        basketApi: BasketResponse?,
    ) {
        basketApi?.let {
            // calculatedAt gets the current time, while updatedAt is carried over unchanged from
            // basketRaw.
            val updatedAt = System.currentTimeMillis()
            // Missing fee types and descriptions become empty strings, and a missing inclusive
            // flag becomes false.
            val adjustments = basketApi.adjustments.map { adjustment ->
                Adjustment(
                    type = adjustment.type,
                    feeType = adjustment.feeType.orEmpty(),
                    name = adjustment.name,
                    description = adjustment.description.orEmpty(),
                    value = adjustment.value,
                    inclusive = adjustment.inclusive ?: false,
                    awardId = adjustment.awardId,
                    amount = adjustment.amount,
                )
            }
            // An award without an amount is stored with amount 0.
            val availableAwards = basketApi.availableAwards.map { award ->
                app.basket4.Award(id = award.id, amount = award.amount ?: 0)
            }
            val basket = DbBasketEntity(
                userId = basketRaw.userId,
                basketId = basketRaw.basketId,
                merchantId = basketRaw.merchantId,
                currencyCode = basketRaw.currencyCode,
                orderFunction = basketRaw.orderFunction,
                updatedAt = basketRaw.updatedAt,
                calculatedAt = updatedAt,
                subtotal = basketApi.subtotal,
                total = basketApi.total,
                adjustments = adjustments,
                awards = availableAwards,
                allergies = basketRaw.allergies,
                cookingRequests = basketRaw.cookingRequests,
            )
            // Items and options come from the server response, not from the local rows, so the
            // stored items become what the server priced.
            val basketItems = basketApi.items.map { item ->
                val options = buildList {
                    // Only option adjustments are kept. Any other adjustment type is skipped.
                    item.adjustments.forEach { option ->
                        when (option) {
                            is OptionAdjustment -> add(
                                DbBasketItemOptionEntity(
                                    optionsCategoryId = option.optionsCategoryId,
                                    optionId = option.optionId,
                                    amount = option.amount,
                                    price = option.value,
                                    adjustedName = option.name,
                                ),
                            )
                            is ModifierAdjustment -> add(
                                DbBasketItemOptionEntity(
                                    optionsCategoryId = option.optionsCategoryId,
                                    optionId = option.optionId,
                                    amount = option.amount,
                                    price = option.value,
                                    adjustedName = option.name,
                                ),
                            )
                            else -> Unit
                        }
                    }
                }
                DbBasketItemEntity(
                    basketId = basketRaw.basketId,
                    itemId = item.itemId,
                    amount = item.amount,
                    // Hash of the item's option list
                    optionsHash = options.joinToString { option ->
                        "${option.optionsCategoryId}:${option.optionId}:${option.amount}"
                    }.hashCode(),
                    adjustedPrice = item.adjustedPrice,
                ) to options
            }
            // The basket row and its items are written as one unit, so a failure rolls back and
            // leaves neither partly written.
            database.database.withTransaction {
                database.insertBasket(
                    basket = basket,
                    items = basketItems,
                )
            }
        }
    }

    /**
     * Only the first food entry is used. With none, it returns false and writes nothing.
     */
    suspend fun isBasketUpdated(
        basketData: BasketData,
    ): Boolean {
        val basket = basketData.basket
        val foodEntry = (basketData.foodData as List<Pair<Pair<*, *>, List<Pair<*, *>>>>).firstOrNull()
        // The item must be a BasketItemEntity here, unlike the BasketItem that syncBasket expects,
        // or the cast throws.
        val basketItem = foodEntry?.first?.first as BasketItemEntity?
        val options = foodEntry?.second?.map { it.first as BasketItemOptionEntity } ?: emptyList()
        return if (basketItem == null) false else {
            database.database.withTransaction {
                // The local write has empty adjustments and awards, null totals, options hash 0
                // and a null adjusted price. These stay until the submit below succeeds and
                // saveBasket replaces them with the server's figures.
                database.insertBasketItem(
                    basket = DbBasketEntity(
                        userId = basket.userId,
                        basketId = basket.businessId,
                        merchantId = basket.merchantId,
                        currencyCode = basket.currencyCode,
                        orderFunction = basket.orderFunction,
                        updatedAt = basket.updatedAt,
                        calculatedAt = basket.calculatedAt,
                        subtotal = null,
                        total = null,
                        adjustments = emptyList(),
                        awards = emptyList(),
                        allergies = basket.allergies,
                        cookingRequests = basket.cookingRequests,
                    ),
                    item = DbBasketItemEntity(
                        basketId = basketItem.basketId,
                        itemId = basketItem.itemId,
                        amount = basketItem.amount,
                        optionsHash = 0,
                        adjustedPrice = null,
                    ),
                    options = options.map { option ->
                        DbBasketItemOptionEntity(
                            id = option.id,
                            parentInternalId = option.basketParentItemAutoId,
                            optionsCategoryId = option.optionsCategoryId,
                            optionId = option.optionId,
                            amount = option.amount,
                            price = option.price,
                        )
                    },
                )
            }
            // Submits the basket just written. True only when the server accepts it. The local
            // write is kept either way.
            submitBasket(
                userId = basket.userId,
                basketId = basket.businessId,
                paymentNonce = null,
                type = null,
                payload = emptyList(),
            ) is SuccessResult
        }
    }

    /**
     * Returns the stored basket row, or null when there is none.
     */
    private suspend fun getBasket(
        userId: String,
        basketId: String,
    ) = database.getBasket(
        userId = userId,
        basketId = basketId,
    )

    /**
     * The settings object must actually be a SettingsRepository, or the cast throws.
     */
    private fun saveTokenForBasket(
        basket: String,
        payload: String,
    ) {
        (preferences as SettingsRepository)
            .tokensPreferences
            .edit()
            .putString(basket, payload)
            .commit()
    }

    /**
     * Overwrites the entry rather than removing it, so the key stays present for this basket.
     */
    private fun clearTokenForBasket(basket: String) {
        (preferences as SettingsRepository)
            .tokensPreferences
            .edit()
            .putString(basket, "")
            .commit()
    }
}
