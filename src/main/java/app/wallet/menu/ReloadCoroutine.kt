/*
 * Asks the wallet repository to reload its data.
 */
package app.wallet.menu

import com.jalbenia.tech.wallet.WalletViewModel

suspend fun WalletViewModel.reloadCoroutine() {
    walletRepository.reload()
}
