/*
 * Draws the profile screen and drives its sign-out confirmation. ProfileScreen collects
 * ProfileUiState from the view model and hands it to ProfileContent, which lays out a bell row, a
 * greeting header, the menu entries and a trailing spacer in one lazy list. Menu clicks go through
 * the settings navigation helper, whose callback sets a local flag that opens a bottom sheet;
 * confirming in that sheet asks the view model to sign out. The local flag only controls the
 * sheet, while the dimming and the spinner follow uiState.isSigningOut.
 */
package app.profile.state

import app.ui.ContextAction
import app.ui.NavigationAction
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.common.SectionTitle
import com.jalbenia.tech.profile.main.ProfileViewModel
import kotlinx.coroutines.launch
import menu.ProfileItem
import settings.navigation.SettingsNavigationLambda
import settings.navigation.navigate
import theme.screenBackgroundColor
import theme.sheetContainerColor
import app.data.config.ResourceText
import app.data.config.UiText

/**
 * Title passed to SectionTitle in NotificationBell.
 */
val titleRes = ResourceText(2131952769)
/**
 * Height in dp of the spacer that ends the list, converted with .dp in ProfileSpacer.
 */
val sectionSpacing = 50f

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    model: ProfileViewModel = hiltViewModel(),
    navigationAction: NavigationAction,
    settingsNavigation: SettingsNavigationLambda,
) {
    val context = LocalContext.current
    // skipPartiallyExpanded makes the sheet open straight to its full height, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Held with remember, so it survives recomposition but not a configuration change; it is
    // separate from uiState.isSigningOut.
    var isSigningOut by remember { mutableStateOf(false) }

    // navigate receives the clicked item and a callback; that callback only sets the local flag
    // that shows the sheet, and navigate decides which item invokes it.
    ProfileContent(
        modifier = Modifier.background(screenBackgroundColor(), RectangleShape).statusBarsPadding(),
        uiState = uiState,
        onBack = navigationAction,
        onItemClick = { item ->
            settingsNavigation.navigate(context, item) { isSigningOut = true }
        },
    )

    val scope = rememberCoroutineScope()
    if (isSigningOut) {
        // The sheet is composed only while the flag is true; dismissing it by gesture or by an
        // outside tap clears the flag directly.
        ModalBottomSheet(
            onDismissRequest = { isSigningOut = false },
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            sheetState = sheetState,
            shape = RoundedCornerShape(8),
            containerColor = sheetContainerColor(),
            dragHandle = {},
        ) {
            // Both actions first run the hide animation and clear the flag only when that
            // coroutine completes, even if it is cancelled, so the sheet is not removed
            // mid-animation; confirm also calls model.signOut() before hiding.
            SignOutSheetContent(
                onConfirm = {
                    model.signOut()
                    scope.launch { sheetState.hide() }.invokeOnCompletion { isSigningOut = false }
                },
                onDismiss = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { isSigningOut = false }
                },
            )
        }
    }
}

@Composable
fun ProfileContent(
    modifier: Modifier,
    uiState: ProfileUiState,
    onBack: () -> Unit,
    onItemClick: (ProfileItem) -> Unit,
) {
    val context = LocalContext.current
    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().alpha(if (uiState.isSigningOut) 0.2f else 1f),
        ) {
            // Each tap builds a ContextAction from the context and 12 and invokes it at once.
            item { NotificationBell(modifier = Modifier, onClick = { ContextAction(context, 12)() }) }
            item {
                ProfileHeader(
                    modifier = Modifier,
                    helloUser = uiState.helloUser,
                    userProfilePictureUrl = uiState.userProfilePictureUrl,
                )
            }
            // Adds one list item per element of listItems; ProfileListEntry gets onItemClick so
            // that taps can reach the caller.
            items(uiState.listItems) { entry -> ProfileListEntry(entry, onItemClick) }
            item { ProfileSpacer(modifier = Modifier) }
        }
        AnimatedVisibility(
            visible = uiState.isSigningOut,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
fun ProfileHeader(
    modifier: Modifier,
    helloUser: UiText,
    userProfilePictureUrl: String,
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // The greeting is linked below the avatar, and both are aligned to the parent's start
        // edge.
        val (avatar, greeting) = createRefs()
        ProfileAvatar(
            url = userProfilePictureUrl,
            modifier = Modifier.constrainAs(avatar) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        )
        // resolve turns the UiText into a string using the composition's current context.
        Text(
            text = helloUser.resolve(LocalContext.current),
            modifier = Modifier.constrainAs(greeting) {
                top.linkTo(avatar.bottom)
                start.linkTo(parent.start)
            },
        )
    }
}

@Composable
fun NotificationBell(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The box's height follows its content, and the icon is aligned to the end edge over the
    // title.
    Box(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        SectionTitle(null, titleRes)
        // Keyed on onClick, so the wrapper lambda is rebuilt only when a different callback is
        // passed.
        val onBellClick = remember(onClick) { { onClick() } }
        // alpha(0f) makes the icon draw nothing visible, yet clickable still takes its taps, and
        // the content description still labels it for accessibility.
        Icon(
            painter = painterResource(2131231032),
            contentDescription = "notifications-bell",
            modifier = Modifier
                .alpha(0f)
                .align(Alignment.CenterEnd)
                .clip(CircleShape)
                .clickable(onClick = onBellClick),
        )
    }
}

@Composable
fun ProfileSpacer(modifier: Modifier) {
    // The spacer is always built from a fresh Modifier; the argument is not applied.
    Spacer(modifier = Modifier.height(sectionSpacing.dp))
}
