/*
 * Saves the current marketing state for the user id held in userState. When that id is empty, no
 * save happens.
 */
package app.selmenix

import com.jalbenia.tech.profile.settings.personal.marketing.communications.MarketingCommunicationsViewModel

class MarketingCommunicationsSubmitCoroutine(private val model: MarketingCommunicationsViewModel) {
    suspend operator fun invoke() {
        val userId = model.userState.value.value
        val marketingState = model._marketingState.value
        if (userId.isNotEmpty()) {
            model.settingsRepository.saveMarketingCommunication(userId, marketingState)
        }
    }
}
