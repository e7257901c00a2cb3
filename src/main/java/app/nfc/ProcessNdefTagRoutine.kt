/*
 * Handles a scanned NDEF tag. It marks the state as loading and decodes each record payload as a
 * string. Only when there are exactly two records does it redeem, using the tag id and the second
 * payload.
 */
package app.nfc

import android.nfc.NdefMessage
import android.nfc.Tag
import android.util.Log
import com.jalbenia.tech.nfc.NfcViewModel
import di.a_2
import di.d_2
import kotlinx.coroutines.delay

suspend fun processNdefTag(viewModel: NfcViewModel, message: NdefMessage?, tag: Tag) {
    viewModel.state.value = viewModel.state.value.copy(isLoading = true)
    // A null message yields an empty list and so takes the invalid-tag branch.
    val recordPayloads = message?.records?.map { String(it.payload, a_2.a) } ?: emptyList()
    Log.d("[REDEEM_AWARD]", "recordPayloads " + recordPayloads.size)
    if (recordPayloads.size == 2) {
        // A tag without an id gives an empty cardId.
        val cardId = tag.id?.let { d_2.g(it) } ?: ""
        val nfcId = recordPayloads.last()
        Log.d("[REDEEM_AWARD]", "cardId $cardId")
        Log.d("[REDEEM_AWARD]", "nfcId $nfcId")
        val result = viewModel.nfcRepository.redeemAward(cardId, nfcId)
        viewModel.handleResult(result)
    } else {
        // isLoading stays set during the 3000 ms wait before showError.
        delay(3000L)
        viewModel.showError("Invalid tag")
    }
}
