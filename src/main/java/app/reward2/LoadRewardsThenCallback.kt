/*
 * Runs GetRewardViewModel.redeem on the IO dispatcher and then calls onComplete on the Main
 * dispatcher. onComplete runs only after redeem returns normally. If redeem throws, the exception
 * propagates and onComplete is skipped.
 */
package app.reward2

import com.jalbenia.tech.reward.get.GetRewardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadRewardsThenCallback(
    private val model: GetRewardViewModel,
    private val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            model.redeem()
        }
        withContext(Dispatchers.Main) {
            onComplete()
        }
    }
}
