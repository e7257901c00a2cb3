/*
 * Loads the business at the user's stored mellaLix location, formatted as coordinates. If there
 * are no settings or no mellaLix, nothing is loaded.
 */
package app.menu.selector

import app.ui4.formatCoordinates
import com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel

class MenuSelectorLoadCoroutine(private val model: MenuSelectorViewModel) {
    suspend operator fun invoke() {
        val settingsRepository = model.settingsRepository
        val userId = model.userIdUseCase.getUserId()
        settingsRepository.getSettings(userId)?.mellaLix?.let { loc ->
            model.loadBusiness(loc.formatCoordinates())
        }
    }
}
