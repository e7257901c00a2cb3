/*
 * Looks up the user id, then passes the model's business id and the target order type to the slot
 * submitter's runSuspend.
 */
package app.menu.selector

import app.model.OrderType
import com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel

class MenuSelectorPersistCoroutine(
    private val model: MenuSelectorViewModel,
    private val target: OrderType
) {
    suspend operator fun invoke() {
        val slotSubmitter = model.slotSubmitter
        model.userIdUseCase.getUserId()
        val bizId = model.businessId
        slotSubmitter.runSuspend(bizId, target)
    }
}
