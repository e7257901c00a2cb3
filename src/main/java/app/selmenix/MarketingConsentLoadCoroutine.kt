/*
 * Hands each value of the settingsState flow to a MarketingConsentCollector. collectLatest cancels
 * work on an older value when a newer one arrives.
 */
package app.selmenix

import com.jalbenia.tech.profile.settings.personal.marketing.communications.MarketingCommunicationsViewModel
import kotlinx.coroutines.flow.collectLatest

class MarketingConsentLoadCoroutine(private val model: MarketingCommunicationsViewModel) {
    suspend operator fun invoke() {
        val flow = model.settingsState.value
        flow.collectLatest(MarketingConsentCollector(model))
    }
}
