/*
 * Syncs the wallet once for the current user and does nothing for a guest.
 */
package app.wallet.menu

import com.jalbenia.tech.wallet.WalletViewModel
import kotlinx.coroutines.flow.first

suspend fun WalletViewModel.syncCoroutine() {
    val flow = userIdUseCase.observeUser()
    // first() suspends until the user flow emits.
    when (val session = flow.first()) {
        null -> Unit
        else -> walletRepository.sync(session.id)
    }
}
