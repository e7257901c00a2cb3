package app.util2

import app.cashback.CashbackCardUiState
import app.data.config.DynamicString
import app.datastore.SettingsRepository
import app.model2.LoyaltyData
import app.model2.SessionType
import app.network.MainApi
import app.nfc.payment.AwardsGuardUseCase
import app.perks.data.PlacesRepository
import app.wallet.menu.LoyaltiesUiState
import app.wallet.menu.WalletUiState
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import loyalty.LoyaltyCardUiState
import network.dto.CashbackResponse
import network.dto.Success

/**
 * The wallet's data: the session, the loyalty cards (the user's stored awards with their perks and
 * activations), the cashback (`user/cashback`, as the server last reported it) and the text of the
 * user's QR card. The awards and the cashback are fetched for each user that signs in
 * (observeWallet) and on reload; the checkout's cashback screen reads the cashback too.
 */
class ProgressState(
    private val api: MainApi,
    private val settings: SettingsRepository,
    private val placesRepository: PlacesRepository,
    private val awardsGuardUseCase: AwardsGuardUseCase,
) {
    private val _cashback = MutableStateFlow<CashbackResponse?>(null)
    val cashback: StateFlow<CashbackResponse?> = _cashback.asStateFlow()
    private val loading = MutableStateFlow(true)

    private val session = settings.dataStore.data.map { SettingsRepository.toUser(it) }

    /** Fetches the wallet of each signed-in user, as long as it is collected. */
    suspend fun observeWallet() {
        session.map { it.userId }.distinctUntilChanged().collectLatest { if (it.isNotEmpty()) reload() }
    }

    /** Fetches the user's awards and cashback balance again. */
    suspend fun reload() {
        loading.value = true
        val userId = session.first().userId
        placesRepository.fetchMerchants(userId)
        applyCashback(userId)
        loading.value = false
    }

    /** Fetches the awards and cashback of [userId]. */
    suspend fun sync(userId: String) {
        placesRepository.fetchMerchants(userId)
        applyCashback(userId)
    }

    /** Fetches the cashback of [userId] (the session's user); a failed call keeps the last value. */
    suspend fun applyCashback(userId: String) {
        (api.getCashback() as? Success<CashbackResponse>)?.data?.takeIf { it.userId == userId }?.let { _cashback.value = it }
    }

    /**
     * The awards, sent again once a second until two seconds after the latest activation's end (as
     * the first commit's countdown loop), so an active claim's time left falls and the claim ends.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val awards = awardsGuardUseCase.awards.transformLatest { awards ->
        val expiresAt = awards.maxOfOrNull { it.activation?.expirationTime?.toEpochMilli() ?: 0L } ?: 0L
        emit(awards)
        while (expiresAt + 2000 > Instant.now().toEpochMilli()) {
            delay(1000L)
            emit(awards)
        }
    }

    fun walletState(userId: String): Flow<WalletUiState> =
        combine(session, awards, cashback, loading) { session, awards, cashback, isLoading ->
            // A guest has no QR card and is offered the sign-in button instead.
            val signedIn = session.type != SessionType.Guest && session.type != SessionType.Na
            WalletUiState(
                sessionType = session.type,
                qrCardState = CashbackCardUiState(isLoading, signedIn, DynamicString(cashback?.amountFormatted.orEmpty()), DynamicString(""), signedIn),
                loyaltyCardStates = LoyaltiesUiState(awards.mapNotNull(::loyaltyCard), isLoading),
                qrPath = if (signedIn) userId else "",
                showLoginButton = !signedIn,
                isLoading = isLoading,
            )
        }

    /** A card of an award with its perk; an active claim shows the minutes and seconds it has left. */
    private fun loyaltyCard(data: LoyaltyData): LoyaltyCardUiState? {
        val award = data.award ?: return null
        val perk = data.perk ?: return null
        val look = perk.visualisation
        val left = data.activation?.expirationTime?.let { Duration.between(Instant.now(), it) }?.takeIf { !it.isNegative && !it.isZero }
        return LoyaltyCardUiState(
            award.id, perk.id, look?.title?.ifEmpty { null } ?: perk.name, "", look?.stampImageUrl.orEmpty(), look?.backgroundImageUrl.orEmpty(),
            null, null, perk.discount != null, DynamicString("${award.amount}"), perk.name, look?.subtitle.orEmpty(),
            award.amount, award.amount, award.amount > 0 && left == null,
            left?.let { "%d:%02d".format(it.toMinutes(), it.seconds % 60) },
        )
    }
}
