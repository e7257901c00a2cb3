package app.selmenix

import com.jalbenia.tech.profile.settings.personal.marketing.communications.MarketingCommunicationsViewModel
import state.MarketingCommunicationState

/**
 * MarketingConsentLoadCoroutine's collector: each stored marketing choice becomes the choice the
 * screen shows.
 */
class MarketingConsentCollector(private val model: MarketingCommunicationsViewModel) : suspend (MarketingCommunicationState) -> Unit {
    override suspend fun invoke(stored: MarketingCommunicationState) {
        model._marketingState.value = stored
    }
}
