/*
 * Supplies slot content for the email sign-in screen: a card header colored to match the current
 * theme, and a button row that pairs a mail icon with a localized label. Both are extension
 * composables, so callers must invoke them inside a Column or a Row scope.
 */
package app.auth.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppColors
import app.ui.helpers.UiHelpers
import app.ui3.AppUtils

@Composable
fun ColumnScope.AuthCardContent() {
    UiHelpers.oauthHeader(if (AppUtils.isDarkTheme()) AppColors.authHeaderDark else AppColors.authHeaderLight)
}

@Composable
fun RowScope.AuthButtonContent() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The content description is a fixed literal rather than a string resource, so it stays
        // the same in every locale.
        Icon(painter = painterResource(app.data.R.drawable.mail), contentDescription = "mail")
        Spacer(Modifier.width(8.dp))
        Text(stringResource(app.data.R.string.app_authorization_via_email_button))
    }
}
