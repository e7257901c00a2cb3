/*
 * Sets the searchQuery state to the stored image path for the current user.
 */
package app.wallet.menu

import com.jalbenia.tech.wallet.WalletViewModel
import kotlinx.coroutines.flow.update

suspend fun WalletViewModel.watchProfileImageCoroutine() {
    val flow = searchQuery
    // update replaces the flow's value with the returned path.
    flow.update { fileStorage.getImagePath(userIdUseCase.getUserId()) }
}
