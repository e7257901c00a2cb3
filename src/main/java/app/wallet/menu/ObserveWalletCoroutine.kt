/*
 * Passes each distinct signed-in user id, or null, to onUserChanged as the observed user changes.
 */
package app.wallet.menu

import com.jalbenia.tech.wallet.WalletViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun WalletViewModel.observeWalletCoroutine() {
    val userIdFlow = userIdUseCase.observeUser()
    val userId = userIdFlow.map { user -> user?.id }.distinctUntilChanged()
    // collectLatest cancels a still-running onUserChanged as soon as a different id arrives.
    userId.collectLatest { id -> onUserChanged(id) }
}
