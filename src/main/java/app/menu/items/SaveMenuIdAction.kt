/*
 * Submits the configured business id to the cart repository, suspending until the call returns.
 */
package app.menu.items

import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel

class SaveMenuIdAction(
    private val viewModel: SelectMenuViewModel,
) {
    suspend fun run() {
        val merchantId = viewModel.menuConfig.businessId
        viewModel.cartRepository.submit(merchantId)
    }
}
