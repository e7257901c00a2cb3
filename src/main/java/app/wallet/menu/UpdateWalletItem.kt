/*
 * Toggles one FAQ entry's expanded flag by replacing it at the same index in a copy of the view
 * model's FAQ list, then publishing the copy and clearing loadJob.
 */
package app.wallet.menu

import com.jalbenia.tech.wallet.WalletViewModel

internal class UpdateWalletItem(
    private val viewModel: WalletViewModel,
    private val item: FaqState,
) {
    suspend operator fun invoke() {
        // Toggles the expanded state of the given FAQ item
        val updatedItemIndex = viewModel._faqsState.value.indexOf(item)
        // defensive check to ensure index is valid
        if (updatedItemIndex < 0 || updatedItemIndex > viewModel._faqsState.value.size) return
        val updatedValue = viewModel._faqsState.value.toMutableList()
        updatedValue.removeAt(updatedItemIndex)
        updatedValue.add(
            updatedItemIndex,
            FaqState(
                id = item.id,
                title = item.title,
                body = item.body,
                isExpanded = !item.isExpanded,
            )
        )
        viewModel._faqsState.value = updatedValue
        viewModel.loadJob = null
    }
}
