/*
 * Forwards values into the given collector according to mode. Mode 0 re-emits the repository's
 * flow for the given id. Any other mode ignores the id and follows optedIn.
 */
package app.selmenix

import com.jalbenia.tech.profile.settings.personal.marketing.communications.MarketingCommunicationsViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class MarketingCommunicationsSaveCoroutine(
    private val model: MarketingCommunicationsViewModel,
    private val mode: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, id: String) {
        if (mode == 0) {
            collector.emitAll(model.settingsRepository.observeUserById(id))
        } else {
            // The transform emits nothing and only calls submitMarketingCommunication.
            // transformLatest cancels a submission still suspended when a newer optedIn value
            // arrives.
            collector.emitAll(
                model.optedIn.transformLatest { value ->
                    model.submitMarketingCommunication()
                }
            )
        }
    }
}
