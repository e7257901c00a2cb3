package helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import app.util.HorizontalConstraints
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import network.dto.ApiErrorResponse
import result2.ResourceError

/**
 * The members of the merged app.ui.helpers.UiHelpers (which stays out of the build) that the NFC
 * tap's request (CardPaymentService, EventDetailsFetcher) calls, with that file's rules.
 */
object UiHelpers {
    private val random = SecureRandom()

    /** The merged file's anchor link (filter sheet constraints): anchorable.linkTo(anchor, margin dp); mask bit 2 leaves the margin at 0. */
    fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
        HorizontalConstraints.linkTo(anchorable, anchor, margin, mask)

    fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) =
        HorizontalConstraints.linkTo(anchorable, anchor, margin, mask)

    fun mapResultToModel(response: ApiErrorResponse): ResourceError = errors.mapResultToModel(response)

    /** [length] random lowercase hex digits. */
    fun randomHexString(length: Int): String = (1..length).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")

    /**
     * Seals [plainText] (UTF-8) with ChaCha20-Poly1305 under the hex [key] (32 bytes), [nonce]
     * (12 bytes) and additional data [aad]; the result is nonce hex + aad hex + sealed hex. Bad hex
     * or key sizes give a failure.
     */
    fun encryptChaCha20Poly1305(plainText: String, key: String, nonce: String, aad: String): Result<String> = runCatching {
        val cipher = Cipher.getInstance("ChaCha20-Poly1305")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(hexToBytes(key), "ChaCha20-Poly1305"), IvParameterSpec(hexToBytes(nonce)))
        cipher.updateAAD(hexToBytes(aad))
        nonce + aad + cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }

    private fun hexToBytes(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "odd hex length" }
        return ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
    /**
     * The wallet menu's toggle row (the merged file's member of this name): the optional leading
     * icon and a switch showing [checked]; tapping the row or the switch calls [onClick].
     */
    @Composable
    fun clickableIcon(modifier: Modifier, leadingIcon: Int?, checked: Boolean, onClick: () -> Any?) {
        Row(modifier.fillMaxWidth().clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
            if (leadingIcon != null) Icon(painterResource(leadingIcon), contentDescription = null)
            Spacer(Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = { onClick() })
        }
    }
}
