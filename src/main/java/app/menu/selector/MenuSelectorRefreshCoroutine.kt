/*
 * Asks the model's preferences for authorization for the model's current business id.
 */
package app.menu.selector

import com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel

class MenuSelectorRefreshCoroutine(private val model: MenuSelectorViewModel) {
    suspend operator fun invoke() {
        model.preferences.requestAuthorization(model.businessId)
    }
}
