/*
 * Loads details through the order submitter for the configured business id and the given
 * business's sid.
 */
package app.menu.items

import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel
import app.model2.Business

class LoadMenuDetailsAction(
    private val viewModel: SelectMenuViewModel,
    private val params: Business,
) {
    suspend fun run() = viewModel.orderSubmitter.loadDetails(viewModel.menuConfig.businessId, params.sid)
}
