/*
 * Returns one of three results chosen by mode. Mode 0 turns the user state's flow into a StateFlow
 * of marketing state, fed by a mode-0 save coroutine for each user id. Mode 1 exposes the observed
 * user id as a StateFlow starting empty. Any other mode flips isOn in the marketing state and
 * returns Unit.
 */
package app.selmenix

import androidx.lifecycle.viewModelScope
import state.MarketingCommunicationState
import com.jalbenia.tech.profile.settings.personal.marketing.communications.MarketingCommunicationsViewModel
import ii.v0_2
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class MarketingCommunicationsFlowProvider(
    private val model: MarketingCommunicationsViewModel,
    private val mode: Int
) {
    operator fun invoke(): Any {
        return when (mode) {
            // transformLatest drops the previous user's observation when a new id arrives.
            0 -> model.userState.value.transformLatest { userId ->
                val saveCoroutine = MarketingCommunicationsSaveCoroutine(model, 0)
                saveCoroutine(this, userId)
            }
                .stateIn(model.viewModelScope, v0_2.b, MarketingCommunicationState())
            1 -> model.userIdUseCase.observeUserId()
                .stateIn(model.viewModelScope, v0_2.b, "")
            else -> {
                val g = model._marketingState
                val value = g.value
                g.value = value.copy(isOn = !value.isOn)
                Unit
            }
        }
    }
}
