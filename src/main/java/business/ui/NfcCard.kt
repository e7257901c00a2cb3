/*
 * Renders a bordered, rounded card with an NFC icon, a message and a retry button, but only when
 * the device exposes an NFC system service. The availability check is remembered, and the caller's
 * Modifier receiver styles the card itself rather than the wrapping column.
 */
package business.ui

import app.ui.spacer.VerticalSpacer as VerticalSpace
import app.ui.compose2.AppColors
import app.ui.compose2.PaTextStyles as AppTextStyles
import designsystem.PrimaryButton

import android.content.Context
import android.nfc.NfcManager

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * This top-level constant is the card's RoundedCornerShape radius below.
 */
val NfcCardCornerRadius = 20.dp

/** Shows the NFC card only when the device provides an NFC service. */
@Composable
fun Modifier.NfcCard(verticalMargin: Dp = 16.dp, onRetry: () -> Unit) {
    val context = LocalContext.current
    // Any failure while looking up the service counts as "no NFC".
    val hasNfc = remember {
        // A null result or an object that is not an NfcManager becomes null via as?, and getOrNull
        // maps a thrown exception to null. So hasNfc is true only for an NfcManager. Because
        // remember has no keys, the result is kept across recompositions.
        runCatching { context.getSystemService(Context.NFC_SERVICE) as? NfcManager }.getOrNull() != null
    }
    // When hasNfc is false, this outer Column is still emitted, just with no children.
    Column {
        if (hasNfc) {
            // this@NfcCard is the receiver Modifier. The bottom padding added after fillMaxWidth
            // leaves verticalMargin of space below the card, by default 16dp.
            Card(
                modifier = this@NfcCard.fillMaxWidth().wrapContentHeight().padding(bottom = verticalMargin),
                shape = RoundedCornerShape(NfcCardCornerRadius),
                colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground()),
                border = BorderStroke(1.dp, AppColors.cardBorder()),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    VerticalSpace(16.dp)
                    // The tint is iconLight or iconDark depending on the system dark-theme
                    // setting, which is read on composition.
                    Icon(
                        painter = painterResource(2131231118),
                        contentDescription = "nfc-icon",
                        modifier = Modifier.size(44.dp),
                        tint = if (!isSystemInDarkTheme()) AppColors.iconLight else AppColors.iconDark,
                    )
                    VerticalSpace(16.dp)
                    Text(
                        text = stringResource(2131951971),
                        color = AppColors.textColor(),
                        style = AppTextStyles.body,
                    )
                    VerticalSpace(16.dp)
                    // onRetry is passed straight through, and clicking does not re-run the
                    // remembered NFC check.
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        text = stringResource(2131951970),
                        onClick = onRetry,
                    )
                    VerticalSpace(16.dp)
                }
            }
        }
    }
}
