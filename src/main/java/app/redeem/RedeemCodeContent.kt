/*
 * Lays out the redeem code screen inside a ConstraintLayout: a top bar, a spacer whose height is
 * animated, the icon-and-text column, and a bottom button. When the status becomes Success, the
 * spacer grows from initialOffset to successOffset. A LaunchedEffect computes successOffset from
 * the container height and the column's measured height so that the column ends up vertically
 * centred. The code text field appears only before success. Before success the button submits the
 * code; after success it goes back.
 */
package app.redeem

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.designsystem.BodyTextStyle
import app.designsystem.PlacesButtonPrimary
import app.designsystem.contentColor
import app.ui.spacer.VerticalSpacer
import app.data.config.ResourceText
import app.ui.textfield.AppTextField
import app.ui.topbar.AppTopBar
import com.jalbenia.tech.redeem.RedeemCodeViewModel

@Composable
fun ConstraintLayoutScope.RedeemCodeContent(
    uiState: State<RedeemCodeScreenState>,
    viewModel: RedeemCodeViewModel,
    onBackClick: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    initialOffset: Float,
    containerHeight: Float,
    successOffset: MutableFloatState,
    contentHeight: MutableFloatState,
) {
    val (topBar, spacer, content, button) = createRefs()

    AppTopBar(
        modifier = Modifier.constrainAs(topBar, ConstraintsLambda.TopBar),
        title = ResourceText(2131952821),
        navigationIcon = 2131231056,
        onNavigationClick = onBackClick,
    )

    // Animates the spacer height in pixels. Before success the target is initialOffset; after
    // success it is the current successOffset value.
    val offset by animateFloatAsState(
        targetValue = if (uiState.value.status is RedeemState.Success) successOffset.floatValue else initialOffset,
        label = "offset-box",
    )

    // The effect is keyed on both the measured height and the status, so the centre offset is
    // recomputed when the column shrinks after the text field is removed. For example, a container
    // of 1000 and content of 400 give a successOffset of 300.
    LaunchedEffect(contentHeight.floatValue, uiState.value.status) {
        if (uiState.value.status is RedeemState.Success) {
            successOffset.floatValue = (containerHeight - contentHeight.floatValue) / 2
        }
    }

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(with(LocalDensity.current) { offset.toDp() })
            .constrainAs(spacer) { top.linkTo(topBar.bottom) }
    )

    Column(
        modifier = Modifier
            .constrainAs(content) { top.linkTo(spacer.bottom) }
            // Records the measured height of the content for the offset calculation
            .graphicsLayer { contentHeight.floatValue = size.height },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(2131231180), contentDescription = "ic-redeem")
        VerticalSpacer(24.dp)
        AnimatedVisibility(
            visible = uiState.value.status is RedeemState.Success,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            RedeemMessage(uiState)
        }
        VerticalSpacer(8.dp)
        // The body text switches resource on success, matching the button label switch in
        // RedeemButtonContent.
        Text(
            text = stringResource(if (uiState.value.status !is RedeemState.Success) 2131952822 else 2131951860),
            color = contentColor(),
            textAlign = TextAlign.Center,
            style = BodyTextStyle,
        )
        VerticalSpacer(16.dp)
        // Removing the field on success changes the column height that graphicsLayer records,
        // which runs the offset effect again.
        if (uiState.value.status !is RedeemState.Success) {
            AppTextField(
                modifier = Modifier.fillMaxWidth(),
                hint = ResourceText(2131952820),
                value = uiState.value.code,
                onValueChange = { viewModel.onEvent(OnTyping(it)) },
            )
        }
    }

    // isButtonEnabled from the state controls whether the button can be pressed. On Success a
    // click only goes back. Any other status hides the keyboard, if a controller is present, and
    // then submits through the view model.
    PlacesButtonPrimary(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(button, ConstraintsLambda.Button),
        enabled = uiState.value.isButtonEnabled,
        onClick = {
            if (uiState.value.status is RedeemState.Success) {
                onBackClick()
            } else {
                keyboardController?.hide()
                viewModel.onSubmit()
            }
        },
    ) {
        RedeemButtonContent(uiState)
    }
}
