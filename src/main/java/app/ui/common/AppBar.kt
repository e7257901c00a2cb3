package app.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.compose2.AppColors

/** The detail screens' text colour of titles and body text. */
val PrimaryTextColor: Color get() = AppColors.primaryText

/** The app's text styles under the name the detail screens import. */
typealias AppTypography = theme.AppTypography

/**
 * The detail screens' top bar: the start icon [backArrow] (a drawable id) that calls
 * [onStartIconClick], the [title], and the screen's own [actions] at the end.
 */
@Composable
fun BaseAppBarWidget(
    modifier: Modifier = Modifier,
    title: String,
    backArrow: Int,
    onStartIconClick: () -> Unit,
    actions: @Composable ConstraintLayoutScope.() -> Unit = {},
) {
    Row(modifier.height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onStartIconClick) {
            Icon(painterResource(backArrow), contentDescription = "Back", tint = PrimaryTextColor)
        }
        Text(
            title,
            Modifier.weight(1f).padding(horizontal = 8.dp),
            color = PrimaryTextColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.sectionTitle,
        )
        ConstraintLayout { actions() }
    }
}

/**
 * An icon button of the drawable [iconRes]; [descriptionRes] is the string id that describes it
 * (0 for none).
 */
@Composable
fun AppIconButton(modifier: Modifier, descriptionRes: Int, iconRes: Int, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painterResource(iconRes),
            contentDescription = if (descriptionRes != 0) stringResource(descriptionRes) else null,
            tint = PrimaryTextColor,
        )
    }
}
