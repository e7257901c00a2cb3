/*
 * Calls the model's loadBusiness with the userId supplied at construction.
 */
package app.menu.selector

import com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel

class MenuSelectorSelectCoroutine(
    private val model: MenuSelectorViewModel,
    private val userId: String
) {
    suspend operator fun invoke() {
        model.loadBusiness(userId)
    }
}
