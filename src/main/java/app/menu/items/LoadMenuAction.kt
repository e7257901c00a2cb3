/*
 * Syncs the configured business's menu through the view model's menu loader, passing the given
 * business's merchantId.
 */
package app.menu.items

import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel
import app.model2.Business

class LoadMenuAction(
    private val viewModel: SelectMenuViewModel,
    private val params: Business,
) {
    suspend fun run() = viewModel.menuLoader.syncBusiness(viewModel.menuConfig.businessId, params.merchantId)
}
