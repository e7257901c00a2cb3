package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.compose2.AppColors

/** The article screen's colour of its title. */
val TitleTextColor: Color get() = AppColors.primaryText

/** The article screen's colour of secondary lines (place, time). */
val SecondaryTextColor: Color get() = AppColors.secondaryText

/** The app's text styles under the name the article screen imports. */
typealias AppTypography = theme.AppTypography

/** The article screen's top bar: the detail screens' bar ([app.ui.common.BaseAppBarWidget]). */
@Composable
fun BaseAppBarWidget(
    modifier: Modifier = Modifier,
    title: String,
    navigationIcon: Int,
    onNavigationClick: () -> Unit,
    actions: @Composable ConstraintLayoutScope.() -> Unit = {},
) = app.ui.common.BaseAppBarWidget(modifier, title, navigationIcon, onNavigationClick, actions)

/** An icon button of the drawable [iconRes] ([app.ui.common.AppIconButton]). */
@Composable
fun AppBarIconButton(modifier: Modifier, descriptionRes: Int, iconRes: Int, onClick: () -> Unit) =
    app.ui.common.AppIconButton(modifier, descriptionRes, iconRes, onClick)
