/*
 * Turns payment, order-payment and publishable-key calls on the main API into result2 results.
 * Each method maps the three response kinds the same way: Success is unpacked into a
 * SuccessResult, ApiErrorResponse keeps its message and mapped resource error, and ExceptionResult
 * keeps only the throwable's message. The order-payment path also writes the returned order into
 * the local database before reporting success. The key lookup reads the settings store first and
 * calls the network only when nothing is cached there.
 */
package app.payment3

import androidx.room.CoroutinesRoom
import app.cache.dao.OrderDaoImpl
import app.cache.dao.CacheTask
import app.network.MainApi
import app.datastore.SettingsRepository
import errors.mapResultToModel
import app.util.FocusUtils
import app.util.toDbOrderEntity
import auth.AppSettings
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.Success
import payment.model.AddPayment
import payment.model.ReceivedPaymentData
import payment.model.StripeData

class PaymentProcessor(
    private val apiClient: MainApi,
    private val dataSource: OrderDaoImpl,
    private val preferences: AppSettings,
) {
    /**
     * Builds the payment body from addPayment and submits it for addPayment.orderId, returning any
     * Stripe details the server sends back.
     */
    suspend fun processPayment(addPayment: AddPayment): result2.ApiResult {
        val orderId = addPayment.orderId
        val paymentBody = FocusUtils.toPaymentBody(addPayment)
        return when (val response = apiClient.submitOrderPayment(orderId, paymentBody)) {
            is Success -> {
                // Nulls are handled in layers: no response data gives a null resultData, no stripe
                // block gives a null stripeData, and missing individual Stripe fields become empty
                // strings.
                result2.SuccessResult(
                    resultData =
                        response.data?.let { paymentData ->
                            ReceivedPaymentData(
                                stripeData =
                                    paymentData.data
                                        ?.stripe
                                        ?.let { stripe ->
                                            StripeData(
                                                paymentIntentClientSecret =
                                                    stripe.paymentIntentClientSecret.orEmpty(),
                                                paymentIntentId = stripe.paymentIntentId.orEmpty(),
                                                customerId = stripe.customerId.orEmpty(),
                                                ephermeralKey = stripe.ephermeralKey.orEmpty(),
                                            )
                                        },
                            )
                        },
                )
            }

            is ApiErrorResponse -> {
                // The error message and the mapped resource error both come from the same error
                // response.
                result2.ErrorResult(
                    message = response.errorMessage(),
                    resourceError = mapResultToModel(response),
                )
            }

            is ExceptionResult -> {
                // A throwable with no message produces an empty message, and there is no resource
                // error in this case.
                result2.ErrorResult(
                    response.throwable.message.orEmpty(),
                    null,
                )
            }
        }
    }

    /**
     * Pays the order with the same request body as processPayment, but through payOrder, and
     * returns no data on success.
     */
    suspend fun fetchPaymentOptions(addPayment: AddPayment): result2.ApiResult {
        val orderId = addPayment.orderId
        val paymentBody = FocusUtils.toPaymentBody(addPayment)

        return when (val response = apiClient.payOrder(orderId, paymentBody)) {
            is Success -> {
                // If the response has no data, or the order cannot be converted to a database
                // entity, nothing is written, yet the result is still a success.
                response.data?.let { networkOrderDto ->
                    val order = networkOrderDto.toDbOrderEntity()

                    // The write runs through Room's CoroutinesRoom.execute with inTransaction set
                    // to true, so the order is inserted inside a database transaction.
                    if (order != null) {
                        // Stores the returned order in the local database
                        CoroutinesRoom.execute(
                            dataSource.database,
                            true,
                            CacheTask(dataSource, 25, arrayOf(order)),
                        )
                    }
                }

                // Callers get a null payload here and must read the order back from the database.
                result2.SuccessResult(null)
            }

            is ApiErrorResponse -> {
                result2.ErrorResult(
                    message = response.errorMessage(),
                    resourceError = mapResultToModel(response),
                )
            }

            is ExceptionResult -> {
                result2.ErrorResult(
                    response.throwable.message.orEmpty(),
                    null,
                )
            }
        }
    }

    /**
     * Returns the publishable key, preferring a non-empty value stored under "beldedor-pk" in the
     * tokens preferences.
     */
    suspend fun getPublishableKey(): result2.ApiResult {
        // The cast requires preferences to be a SettingsRepository, otherwise it throws
        // ClassCastException. A missing entry counts as empty.
        val cachedKey =
            (preferences as SettingsRepository).getTokensPreferences().getString("beldedor-pk", "").orEmpty()
        // Only a non-empty cached key skips the network. An empty string falls through to the
        // request.
        if (cachedKey.isNotEmpty()) {
            return result2.SuccessResult(resultData = cachedKey)
        }

        // The fetched key is returned as it is, and a missing key in a successful response becomes
        // an empty string.
        return when (val response = apiClient.getBeldedorKey()) {
            is Success -> {
                result2.SuccessResult(
                    resultData = response.data?.publishableKey.orEmpty(),
                )
            }

            is ApiErrorResponse -> {
                result2.ErrorResult(
                    message = response.errorMessage(),
                    resourceError = mapResultToModel(response),
                )
            }

            is ExceptionResult -> {
                result2.ErrorResult(
                    response.throwable.message.orEmpty(),
                    null,
                )
            }
        }
    }
}
