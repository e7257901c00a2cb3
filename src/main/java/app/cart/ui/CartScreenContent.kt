/*
 * Provides three composables that place text and images inside a caller's ConstraintLayout, and
 * each one creates its own references with createRefs. The cart button row puts a title at the
 * start, a price at the end and an icon just before the price. The price label shows one formatted
 * string. The title row pairs single-line, ellipsized text with a trailing icon. Shared constraint
 * blocks come from ConstrainedAnchor, and colors and text styles come from the app's theme
 * objects.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.compose2.AppColors
import app.ui.compose2.PaTextStyles
import app.ui.compose2.regular

/**
 * The title uses centerConstraint and the price uses endConstraint. The icon's end is tied to the
 * price's start, so the icon moves left as the price text grows wider.
 */
@Composable
fun ConstraintLayoutScope.AddItemButtonContent(price: String) {
    val (titleRef, iconRef, priceRef) = createRefs()
    Text(
        text = stringResource(2131951725),
        modifier = Modifier.constrainAs(titleRef, ConstrainedAnchor.centerConstraint),
        maxLines = 1,
        style = PaTextStyles.body,
    )
    Image(
        painter = painterResource(2131231193),
        contentDescription = "cart",
        modifier = Modifier.constrainAs(iconRef) {
            // The icon is linked only horizontally, with no top or bottom link, unlike the two
            // Text elements.
            end.linkTo(priceRef.start)
        },
    )
    Text(
        text = price,
        modifier = Modifier.constrainAs(priceRef, ConstrainedAnchor.endConstraint),
        maxLines = 1,
        style = PaTextStyles.body,
    )
}

/**
 * Shows one secondary-colored line whose string resource is formatted with price as its argument,
 * pinned to the parent's start and centered vertically.
 */
@Composable
fun ConstraintLayoutScope.PriceLabelContent(price: String) {
    val (labelRef) = createRefs()
    Text(
        text = stringResource(2131952649, price),
        modifier = Modifier.constrainAs(labelRef) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        },
        color = AppColors.secondaryText(),
        maxLines = 1,
        style = PaTextStyles.body,
    )
}

@Composable
fun ConstraintLayoutScope.TitleWithIconContent(title: String) {
    val (titleRef, iconRef) = createRefs()
    val style = PaTextStyles.caption.regular
    // A dark system theme picks textOnDark and a light one picks textOnLight, so the color follows
    // the device setting rather than the app theme.
    val color = if (isSystemInDarkTheme()) AppColors.textOnDark else AppColors.textOnLight
    val margin = 16.dp
    Text(
        text = title,
        modifier = Modifier
            .padding(margin)
            .constrainAs(titleRef) {
                start.linkTo(parent.start)
                end.linkTo(iconRef.start)
            },
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
    Image(
        painter = painterResource(2131231018),
        contentDescription = "",
        modifier = Modifier
            .padding(end = margin)
            .constrainAs(iconRef) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
    )
}
