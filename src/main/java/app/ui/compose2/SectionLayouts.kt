/*
 * Builds the section UI pieces from two bases. sectionLabel wraps content in a rounded,
 * fixed-height Card whose inner Column handles clicks and can add a divider, and sectionItem uses
 * it to show a text title. sectionContainer wraps content in a rounded, fixed-height Material3
 * Button, and sectionHeader uses it to show a title. ContentHeight and CornerRadius are shared by
 * both bases, so cards and buttons keep the same height and corner rounding.
 */
package app.ui.compose2

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Default height for every section; sectionContainer lets callers override it, while sectionLabel
 * always uses it.
 */
val ContentHeight = 50.dp
val CornerRadius = 12.dp

@SuppressLint("ComposableNaming")
@Composable
fun sectionLabel(
    modifier: Modifier = Modifier,
    backgroundColor: Color = SectionBackgroundColor,
    showTopDivider: Boolean = true,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The click handler sits on the inner Column, not on the Card itself.
    Card(
        modifier = modifier.height(ContentHeight),
        shape = RoundedCornerShape(CornerRadius),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        content = {
            Column(
                modifier = Modifier.clickable { onClick() },
                content = {
                    content()
                    if (showTopDivider)
                        HorizontalDivider(color = paThemeBackground())
                }
            )
        })
}

/**
 * The visible flag is passed on as enabled, so false still draws the button but in its disabled
 * colors and without clicks.
 */
@Composable
fun sectionHeader(
    modifier: Modifier,
    visible: Boolean = true,
    title: String,
    titleTextStyle: TextStyle = PaTextStyles.typography.body,
    onClick: () -> Unit,
) = sectionContainer(
    modifier = modifier,
    enabled = visible,
    onClick = onClick,
    content = { Text(text = title, style = titleTextStyle) })


@Composable
@SuppressLint("ComposableNaming")
fun sectionContainer(
    modifier: Modifier,
    contentHeight: Dp = ContentHeight,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) = Button(
    onClick = onClick,
    modifier = modifier.height(contentHeight),
    enabled = enabled,
    shape = RoundedCornerShape(CornerRadius),
    colors = ButtonDefaults.buttonColors(
        containerColor = paThemeBackground(),
        contentColor = Color(s0.u_2.e.toULong()),
        disabledContainerColor = DisabledContainerColor,
        disabledContentColor = Color(s0.u_2.e.toULong()),
    ),
    contentPadding = contentPadding,
    content = content,
)


/**
 * visible is the third positional argument and so lands in showTopDivider: it decides whether the
 * divider is drawn, not whether the item is shown.
 */
@Composable
fun sectionItem(
    modifier: Modifier,
    visible: Boolean = true,
    title: String,
    backgroundColor: Color = SectionBackgroundColor,
    titleTextStyle: TextStyle = PaTextStyles.typography.itemTitle,
    titleFontSize: TextUnit = 14.sp,
    onClick: () -> Unit = {},
) = sectionLabel(modifier, backgroundColor, visible, onClick) {
    // An explicit fontSize takes precedence over the size in titleTextStyle, so with the default
    // of 14.sp the style's own font size never applies.
    Text(
        title,
        fontSize = titleFontSize,
        style = titleTextStyle
    )
}
