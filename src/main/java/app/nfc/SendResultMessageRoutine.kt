/*
 * Reports a successful redemption and returns at once unless success is exactly true; null counts
 * as not successful. It builds JSON with the resolved message under "mg", omitted when empty, and
 * "er" set to false. It then shows that JSON, calls onDone, and launches sheetState.b() with
 * onComplete as the completion handler.
 */
package app.nfc

import android.content.Context
import app.actions.AdjustmentEntity
import a0.W_2
import com.jalbenia.tech.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import Y.S1_2
import Y.b2_2
import Y.b

suspend fun sendResultMessage(
    messenger: b2_2,
    context: Context,
    onDone: () -> Unit,
    uiState: W_2,
    scope: CoroutineScope,
    sheetState: S1_2,
    onComplete: () -> Unit
) {
    if ((uiState.value as UiState).success != true) return
    val message = AdjustmentEntity.fromString(context.getString(R.string.nfc_reward_success_message)).resolve(context)
    val obj = JSONObject()
    if (message.length > 0) obj.put("mg", message)
    obj.put("er", false)
    messenger.showSnackbar(obj.toString())
    onDone()
    scope.launch { sheetState.b() }
        .invokeOnCompletion(CompletionCallbackLambda(onComplete, 0) as (Throwable?) -> Unit)
}
