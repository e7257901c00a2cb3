/*
 * Loads the checkout summary from the model on the IO dispatcher. A non-null result goes to
 * onResult, and a null one triggers the data-load step against the list state on Main.
 */
package app.checkout

import androidx.compose.foundation.lazy.LazyListState as ItemState
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class CheckoutSummaryCoroutine(
    private val onResult: (String) -> Unit,
    private val model: CheckoutSummaryViewModel,
    private val state: ItemState
) {
    suspend fun run() {
        val result =
            withContext(Dispatchers.IO) { CheckoutSummaryLoadLambda(model) }

        if (result == null) {
            withContext(Dispatchers.Main) { CheckoutDataLoadLambda(state) }
        } else {
            onResult(result)
        }
    }
}
