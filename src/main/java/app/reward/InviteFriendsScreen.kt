/*
 * Builds the invite friends screen: a top bar, three numbered steps drawn as one outlined list,
 * and a card holding a close button and a share button, all over a full-screen background.
 * InviteFriendsScreen supplies a back handler and delegates to InviteFriendsContent.
 * InviteFriendsContent holds a loading flag that keys the content animation and shows or hides a
 * bottom progress bar. The list outline is split across its rows: the first row draws the rounded
 * top, the middle row the side strokes, and the last row the rounded bottom, while StatItem draws
 * the dividers between rows.
 */
package app.reward

import android.app.Activity
import android.content.Intent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PlacesButtonPrimary
import buttons.PlacesButtonSecondary
import modifiers.witTopRoundedCorneredStroke
import modifiers.withSideStrokes
import strokes.withBottomRoundedCorneredStroke
import app.data.config.ResourceText
import theme.bodyTextStyle
import theme.cardBackgroundColor
import theme.outlineColor
import theme.primaryTextColor
import theme.screenBackgroundColor
import theme.stepBadgeColor
import toolbar.AppTopBar

// Used as the height of the invite actions card.
val cardWidth = 203.dp

@Composable
fun InviteFriendsScreen(modifier: Modifier = Modifier) {
    // Back finishes only when the context is an Activity, because the as? cast yields null for any
    // other context and the call is then skipped.
    val context = LocalContext.current
    InviteFriendsContent(
        modifier = modifier,
        events = InviteFriendsScreenEvents(
            onBackPressed = { (context as? Activity)?.finish() }
        )
    )
}

@Composable
fun InviteFriendsContent(modifier: Modifier, events: InviteFriendsScreenEvents) {
    val context = LocalContext.current
    // The flag starts false and is read through a delegate, so while it is false the progress bar
    // stays hidden.
    val isLoading by remember { mutableStateOf(false) }
    // The Box layers the scrolling column and the progress bar, letting the bar sit over the
    // bottom of the content instead of taking space in the column.
    Box(modifier = modifier.fillMaxSize().background(screenBackgroundColor())) {
        // Horizontal padding is applied before the status bar inset, so content is inset 16dp at
        // the sides and also pushed below the status bar.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only this top bar's navigation click goes through events.onBackPressed; the card's
            // primary button finishes the Activity on its own.
            AppTopBar(
                title = ResourceText(2131952407),
                navigationIcon = 2131231031,
                onNavigationClick = events.onBackPressed
            )
            // The lambda ignores the target state, so both loading states show the same steps and
            // card, and a change of the flag only animates between two copies of that content.
            AnimatedContent(targetState = isLoading, label = "content") { _ ->
                Column(modifier = Modifier.fillMaxWidth()) {
                    InviteSteps()
                    Spacer(modifier = Modifier.height(16.dp))
                    // The secondary action builds an ACTION_SEND intent with plain-text share text
                    // and starts it through a chooser. The chooser lets the user pick the
                    // receiving app.
                    InviteActionsCard(
                        onPrimaryClick = { (context as? Activity)?.finish() },
                        onSecondaryClick = {
                            val shareIntent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://www.mobile.example/download")
                            context.startActivity(Intent.createChooser(shareIntent, null))
                        }
                    )
                }
            }
        }
        // The bar fades in and out with the flag, and it is padded by the navigation bar inset so
        // it stays above the system bar at the bottom.
        AnimatedVisibility(
            visible = isLoading,
            modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Draws one step row: a 30dp circular badge with the number, then the text. There are 16dp before
 * the badge, 12dp between badge and text, and 16dp after the text, with 8dp vertical padding, so a
 * single-line row is at least 46dp tall.
 */
@Composable
fun StatItem(modifier: Modifier, number: Int, text: String, showDivider: Boolean) {
    Box(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            Box(
                modifier = Modifier.size(30.dp).clip(CircleShape).background(stepBadgeColor),
                contentAlignment = Alignment.Center
            ) {
                Text(text = number.toString(), color = primaryTextColor(), style = bodyTextStyle)
            }
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = text,
                modifier = Modifier.padding(end = 16.dp),
                color = primaryTextColor(),
                style = bodyTextStyle
            )
        }
        // The divider is aligned inside the Box over the row's bottom edge instead of being laid
        // out below it, and it is inset 16dp on each side.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .withSideStrokes(1.dp, strokeColor())
                    .align(Alignment.BottomCenter),
                color = strokeColor()
            )
        }
    }
}

/**
 * The first row carries the rounded top stroke with 12dp corners and 8dp extra top padding. The
 * middle row carries only side strokes. The last row carries the rounded bottom stroke and 8dp
 * extra bottom padding. Only the last row sets showDivider to false, so no line is drawn under the
 * final step.
 */
@Composable
fun InviteSteps(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        StatItem(
            modifier = modifier.fillMaxWidth().wrapContentHeight()
                .witTopRoundedCorneredStroke(12.dp, 1.dp, strokeColor())
                .padding(top = 8.dp),
            number = 1,
            text = stringResource(2131952404),
            showDivider = true
        )
        StatItem(
            modifier = modifier.fillMaxWidth().wrapContentHeight()
                .withSideStrokes(1.dp, strokeColor()),
            number = 2,
            text = stringResource(2131952405),
            showDivider = true
        )
        StatItem(
            modifier = modifier.fillMaxWidth().wrapContentHeight()
                .withBottomRoundedCorneredStroke(12.dp, 1.dp, strokeColor())
                .padding(bottom = 8.dp),
            number = 3,
            text = stringResource(2131952406),
            showDivider = false
        )
    }
}

/**
 * The card has a fixed height of cardWidth (203dp), 12dp rounded corners and a 1dp border in the
 * primary text color. Inside 16dp padding, SpaceEvenly spreads the two buttons with equal gaps
 * above, between and below them.
 */
@Composable
fun InviteActionsCard(
    modifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth().height(cardWidth),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackgroundColor),
        border = BorderStroke(1.dp, primaryTextColor())
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            PlacesButtonPrimary(onClick = onPrimaryClick, content = PlacesButtonsLambda.primary)
            PlacesButtonSecondary(onClick = onSecondaryClick, content = PlacesButtonsLambda.secondary)
        }
    }
}

// Color shared by the step strokes and dividers.
@Composable
fun strokeColor(): Color = outlineColor()
