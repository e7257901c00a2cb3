/*
 * Sends card-tap and award events to a server. Each public method builds a JSON request with the
 * current location and a millisecond timestamp, then hands it to postToServer. That method fetches
 * a token, splits it into two secrets, encrypts the request twice with ChaCha20-Poly1305 using
 * fresh random values, and posts the result to one of two endpoints. On success it runs the
 * callback and refreshes merchants for the first country that dispatcher emits. A failed token
 * result, failed encryption or a failing request returns CountdownError instead of throwing.
 */
package app.nfc.payment

import app.location.LocationResolver
import app.location.Success
import app.perks.data.PlacesRepository
import helpers.UiHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import eventdetails.data.EventDetailsFetcher
import app.db.util.stringValueOrEmpty
import logging.LogLevel
import logging.Logger3
import org.json.JSONObject
import result2.SuccessResult
import state.CountryRepository
import java.time.Instant

class CardPaymentService(
    private val nfcRepository: EventDetailsFetcher,
    private val tokenProvider: LocationResolver,
    private val dispatcher: CountryRepository,
    private val resultHandler: PlacesRepository,
    private val logger: Logger3
) {

    /**
     * Sends the data expected when a user taps their card
     * @param cardId the card id
     * @param nfcId the id of the nfc tag
     */
    suspend fun submitCardTap(cardId: String, nfcId: String): Either<String, Unit> {
        // An empty cardId is rejected before any location lookup or network call; nfcId is not
        // checked.
        if (cardId.isEmpty()) {
            val error = "Invalid card. Id not found"
            return CountdownError(error)
        }

        // Any result other than Success becomes null, so lat and lng are sent as 0.0. Unlike
        // submitAward, an exception here is not caught and reaches the caller.
        val location = when (val res = tokenProvider.getCurrentLocation(false)) {
            is Success -> res.location
            else -> null
        }

        val request = JSONObject().apply {
            this.put("cardId", cardId)
            this.put("nfcId", nfcId)
            this.put("location", JSONObject().apply {
                this.put("lat", location?.lat ?: 0.0)
                this.put("lng", location?.lng ?: 0.0)
            })
            this.put("timestamp", Instant.now().toEpochMilli())
        }

        // Passing false selects fetchEventById. The callback is empty, so a success only refreshes
        // merchants.
        val res = postToServer(request, false) {
        }

        return res
    }

    /**
     * Completes an award tap operation
     */
    suspend fun submitAward(merchantId: String, awardId: String, label: String): Either<String, Unit> {
        // runCatching turns an exception from the location lookup into a null location, which then
        // falls back to 0.0 coordinates.
        val location = runCatching { tokenProvider.getCurrentLocation(false) }.getOrNull()?.let {
            when (it) {
                is Success -> it.location
                else -> null
            }
        }

        val req = JSONObject().apply {
            this.put("merchantId", merchantId)
            this.put("awardId", awardId)
            this.put("location", JSONObject().apply {
                this.put("lat", location?.lat ?: 0.0)
                this.put("lng", location?.lng ?: 0.0)
            })
            this.put("timestamp", Instant.now().toEpochMilli())
            // Every award request carries a fixed amount of 1.
            this.put("amount", 1)
        }

        // Passing true selects fetchEventSummary instead of fetchEventById.
        return postToServer(req, true) {
        }
    }

    /**
     * Encrypt a payload, make a request to process the event
     * @param req the unencrypted data for the request
     * @param useSummary should use the summary endpoint
     * @param callback Callback to execute after a successful request.
     */
    private suspend fun postToServer(req: JSONObject, useSummary: Boolean, callback: suspend () -> Unit): Either<String, Unit> {
        val tokenRes = nfcRepository.fetchDetails()

        // A non-success result ends the call early. A null resultData becomes an empty token.
        val token = when (tokenRes) {
            is SuccessResult -> tokenRes.resultData as String? ?: ""
            else -> return CountdownError("Failed to fetch NFC read token")
        }

        // Even positions of the token form the key, odd positions the nonce
        val encKeyBuilder = StringBuilder()
        val encNonceBuilder = StringBuilder()
        // The token is split by character position. For example, "a1b2" gives the key "ab" and the
        // nonce "12".
        token.forEachIndexed { index, s ->
            if (index % 2 == 0) encKeyBuilder.append(s) else encNonceBuilder.append(s)
        }

        val encKey = encKeyBuilder.toString()
        val encNonce = encNonceBuilder.toString()

        // New random keys and nonces are drawn on every call, so two posts of the same request
        // produce different ciphertext.
        val innerKey = UiHelpers.randomHexString(12 * 2)
        val innerNonce = UiHelpers.randomHexString(16 * 2)
        val outerKey = UiHelpers.randomHexString(12 * 2)
        val outerNonce = UiHelpers.randomHexString(16 * 2)

        val innerResult =
            UiHelpers.encryptChaCha20Poly1305(req.toString(), encKey, innerKey, innerNonce)
        val inner = innerResult.getOrNull() ?: ""

        // The outer layer encrypts the inner ciphertext under encNonce. If the inner step failed,
        // this layer is skipped and auth stays empty.
        val auth =
            if (innerResult.isFailure) "" else UiHelpers.encryptChaCha20Poly1305(inner, encNonce, outerKey, outerNonce).getOrNull()
                ?: ""

        // An empty auth covers a failure in either encryption layer.
        if (auth.isEmpty()) {
            return CountdownError("An error occurred while reading NFC tag")
        }

        // Exceptions other than cancellation from either fetch are caught here and end up as a
        // CountdownError instead of propagating to the caller.
        val res = runCatching {
            if (useSummary) {
                nfcRepository.fetchEventSummary(auth)
            } else {
                nfcRepository.fetchEventById(auth)
            }
        }.onFailure { err ->
            if (err is CancellationException) throw err
            logger.log(LogLevel.Error, "failure: $err")
        }

        val data = res.getOrNull()
        // A returned result supplies its own message. Without one, the text depends on whether the
        // request threw.
        val error = data?.stringValueOrEmpty()
            ?: if (res.exceptionOrNull() != null) "There was an exception performing request" else "Unexpected error occurred"

        return when (data) {
            is SuccessResult -> {
                logger.log(LogLevel.Error, "success")

                callback()
                // first() suspends until the country flow emits a value.
                resultHandler.fetchMerchants(dispatcher.observeCountry().first())
                CountdownSuccess
            }

            else -> CountdownError(error).also { logger.log(LogLevel.Error, "error $error") }
        }
    }
}
