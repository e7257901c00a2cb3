package nfcdata

import android.nfc.NdefMessage
import android.nfc.Tag
import app.nfc.payment.CardPaymentService
import app.nfc.payment.CountdownError

/**
 * Reads a tapped tag for NfcViewModel: a places tag holds two NDEF records, the last one the tag's
 * id; the card id is the tag's hardware id in hex. The tap goes to the backend through
 * CardPaymentService.
 */
class NfcRepository(private val cardPaymentService: CardPaymentService) {

    suspend fun readTag(tag: Tag, message: NdefMessage?): NfcEvent {
        val payloads = message?.records?.map { String(it.payload, Charsets.UTF_8) } ?: emptyList()
        if (payloads.size != 2) return NfcError("Invalid tag")
        val cardId = tag.id?.joinToString("") { "%02x".format(it) } ?: ""
        return redeemAward(cardId, payloads.last())
    }

    /** Sends the tap of card [cardId] on the tag [nfcId] to the backend, which adds the tag's award. */
    suspend fun redeemAward(cardId: String, nfcId: String): NfcEvent =
        when (val result = cardPaymentService.submitCardTap(cardId, nfcId)) {
            is CountdownError -> NfcError(result.message)
            else -> NfcSuccess
        }
}
