package app.util2

import app.network.MainApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.dto.CashbackResponse
import network.dto.Success

/** The signed-in user's cashback in the wallet, as the server (`user/cashback`) last reported it. */
class ProgressState(private val api: MainApi) {
    private val _cashback = MutableStateFlow<CashbackResponse?>(null)
    val cashback: StateFlow<CashbackResponse?> = _cashback.asStateFlow()

    /** Fetches the cashback of [userId] (the session's user); a failed call keeps the last value. */
    suspend fun applyCashback(userId: String) {
        (api.getCashback() as? Success<CashbackResponse>)?.data?.takeIf { it.userId == userId }?.let { _cashback.value = it }
    }
}
