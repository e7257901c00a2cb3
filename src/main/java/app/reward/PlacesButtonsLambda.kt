/*
 * Holds the content slots for the invite card's two buttons as shared composable lambdas that
 * InviteActionsCard passes in. The primary slot runs in a RowScope and shows only a label in the
 * button text style. The secondary slot runs in a BoxScope and lays out an icon, an 8dp gap and a
 * semibold label in its own Row.
 */
package app.reward

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.buttonTextStyle

object PlacesButtonsLambda {
    val primary: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131952398), style = buttonTextStyle)
    }

    val secondary: @Composable BoxScope.() -> Unit = {
        Row {
            // The content description is a fixed literal rather than a string resource, so it is
            // not localized with the label.
            Icon(painter = painterResource(2131231192), contentDescription = "share")
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = stringResource(2131952402), fontWeight = FontWeight.SemiBold)
        }
    }
}
