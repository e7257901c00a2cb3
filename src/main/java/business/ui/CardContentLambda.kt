/*
 * Builds composable content lambdas for list rows and a guest card, each capturing the caller's
 * onClick so the caller can place it in a lazy list item or a column slot. The three row builders
 * differ only in the title, icon and row type they pass, while guestCardContent lays out a
 * centered stack.
 */
package business.ui

import app.data.config.ResourceText as ResourceString
import app.ui.actions.ActionRow
import app.ui.spacer.VerticalSpacer as VerticalSpace
import app.ui.compose2.AppColors
import app.ui.compose2.PaTextStyles as AppTextStyles
import app.ui.compose2.ContentButton
import app.ui.content.ButtonContents
import app.ui.rows.BulletText
import app.ui.rows.MenuRow

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Returns a lambda rather than composing directly, so nothing renders until a LazyItemScope
 * invokes it; onClick is forwarded to MenuRow unchanged.
 */
fun menuRowItem(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    MenuRow(title = ResourceString(2131952775), iconRes = 2131231031, onClick = onClick)
}

/** Card content shown to guests: illustration, explanation, four bullet points and an action button. */
fun guestCardContent(onClick: () -> Unit): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fixed 125dp image is narrower than the full-width column, so the column's
        // CenterHorizontally alignment centers it.
        Image(
            painter = painterResource(2131231146),
            contentDescription = "icon-guest",
            modifier = Modifier.size(125.dp),
        )
        Text(
            text = stringResource(2131951962),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.headlineColor(),
            textAlign = TextAlign.Center,
            style = AppTextStyles.headline,
        )
        VerticalSpace(8.dp)
        // Unlike the headline, this text has no fillMaxWidth, so its centering also relies on the
        // column alignment.
        Text(
            text = stringResource(2131951961),
            color = AppColors.textColor(0.7f),
            textAlign = TextAlign.Center,
            style = AppTextStyles.body,
        )
        VerticalSpace(16.dp)
        // Each of the four bullets is preceded by a 16dp spacer, giving even gaps from the body
        // text down to the button.
        BulletText(text = stringResource(2131951957))
        VerticalSpace(16.dp)
        BulletText(text = stringResource(2131951958))
        VerticalSpace(16.dp)
        BulletText(text = stringResource(2131951959))
        VerticalSpace(16.dp)
        BulletText(text = stringResource(2131951960))
        VerticalSpace(16.dp)
        ContentButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
            content = ButtonContents.guestButton,
        )
        // The trailing spacer keeps 16dp below the button inside the padded column.
        VerticalSpace(16.dp)
    }
}

fun menuRowHeader(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    MenuRow(title = ResourceString(2131952763), iconRes = 2131231056, onClick = onClick)
}

/**
 * The arguments are positional: null first, then the captured onClick, the title and false.
 */
fun actionRowItem(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    ActionRow(null, onClick, ResourceString(2131952741), false)
}
