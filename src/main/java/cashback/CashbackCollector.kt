/*
 * Passes each userId value to one InputSearchCollector bound to scope; collectLatest cancels
 * unfinished work when a newer value arrives.
 */
package cashback

import com.jalbenia.tech.checkout.payment.cashback.TypeCashbackViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CashbackCollector(
    private val model: TypeCashbackViewModel,
) {
    suspend fun collect(scope: CoroutineScope) {
        model.userId.collectLatest(InputSearchCollector(model, scope)::invoke)
    }
}
