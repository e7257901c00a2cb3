/*
 * Saves the configured business id to preferences when pick-up is selected in Extended mode; any
 * other order type, or null, does nothing.
 */
package app.menu.items

import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel
import app.model.OrderType

class HandlePickUpAction(
    private val viewModel: SelectMenuViewModel,
) {

    suspend fun run(action: OrderType?) {
        if (action == OrderType.PickUp) {
            if (viewModel.menuConfig.mode == AddressDao.Extended) {
                val merchantId = viewModel.menuConfig.businessId
                viewModel.preferences.save(merchantId)
            }
        }
    }
}
