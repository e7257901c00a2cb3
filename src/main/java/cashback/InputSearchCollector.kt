/*
 * Applies cashback for a non-empty value and then cancels the given scope; empty values do
 * nothing.
 */
package cashback

import com.jalbenia.tech.checkout.payment.cashback.TypeCashbackViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class InputSearchCollector(
    private val model: TypeCashbackViewModel,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(value: String) {
        if (value.isNotEmpty()) {
            model.walletRepository.applyCashback(value)
            // Reached only if applyCashback returns normally.
            scope.cancel(null)
        }
    }
}
