/*
 * Holds a polling screen's state in a StateFlow that starts Active with the configured timeout and
 * attempt count and later moves to Success, Failed or Canceled. On creation it records or restores
 * a start time in the SavedStateHandle and derives the time left from it. It then launches four
 * coroutines on the injected dispatcher. The poll job in the shared PollJobHolder is cancelled and
 * cleared both on user cancel and before the delayed status check.
 */
package payment.polling

import android.os.SystemClock
import androidx.credentials.playservices.controllers.BeginSignIn.b_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.stripe.android.model.StripeIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal class PollingViewModel(
    private val config: PollingConfig,
    private val pollJobHolder: PollJobHolder,
    beginSignInHelper: b_2,
    private val dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val mutableState = MutableStateFlow(PollingUiState(config.timeout, config.maxAttempt, PollingState.Active))
    val state = mutableState

    init {
        var timeLeft = config.timeout
        val savedStartTime: Long? = savedStateHandle["KEY_CURRENT_POLLING_START_TIME"]

        if (savedStartTime == null) {
            // Only the first creation stores the clock, so a recreated instance with the same
            // handle keeps counting from that start.
            savedStateHandle["KEY_CURRENT_POLLING_START_TIME"] = SystemClock.elapsedRealtime()
        }
        // Remaining time is counted from the first recorded start, never below zero
        savedStartTime?.let {
            // For example, with a 60 s timeout, a start at 10,000 ms and now at 25,000 ms: 60,000
            // + 10,000 − 25,000 = 45,000 ms left.
            timeLeft = maxOf((timeLeft.inWholeMilliseconds + it - SystemClock.elapsedRealtime()).milliseconds, Duration.ZERO)
        }

        viewModelScope.launch(dispatcher) {
            awaitTimeout(timeLeft)
        }
        viewModelScope.launch(dispatcher) {
            observeState()
        }
        viewModelScope.launch(dispatcher) {
            runPollCycle(timeLeft)
        }
        viewModelScope.launch(dispatcher) {
            monitorStatus()
        }
    }

    fun cancelPolling() {
        mutableState.update { it.copy(status = PollingState.Canceled) }
        pollJobHolder.job?.cancel()
        pollJobHolder.job = null
    }

    private suspend fun checkStatus() {
        when (pollJobHolder.fetchStatus()) {
            // Any status other than Succeeded counts as Failed.
            StripeIntent.Status.Succeeded -> mutableState.update { it.copy(status = PollingState.Success) }
            else -> mutableState.update { it.copy(status = PollingState.Failed) }
        }
    }

    private suspend fun restartAfterDelay() {
        // Unlike cancelPolling, this leaves the status as it is until checkStatus sets it after
        // the 3 s wait.
        pollJobHolder.job?.cancel()
        pollJobHolder.job = null
        delay(3.seconds)
        checkStatus()
    }

}
