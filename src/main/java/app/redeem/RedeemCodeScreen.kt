package app.redeem

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalbenia.tech.redeem.RedeemCodeViewModel

/** Room between the redeem screen's edges and its content. */
val spacing = 16.dp

/**
 * The redeem-code screen: the field and button laid out by RedeemCodeContent, which slides the
 * content to the centre once a code is redeemed; a progress bar runs while the server answers,
 * and a refused code's message shows in a snackbar.
 */
@Composable
fun RedeemCodeScreen(onBackClick: () -> Unit, viewModel: RedeemCodeViewModel = viewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val successOffset = remember { mutableFloatStateOf(0f) }
    val contentHeight = remember { mutableFloatStateOf(0f) }
    val snackbarHostState = remember { SnackbarHostState() }
    val status = uiState.value.status
    LaunchedEffect(status) {
        if (status is RedeemState.Error) SubmitCodeSuspendLambda(status.message, snackbarHostState).invoke()
    }
    BoxWithConstraints(Modifier.fillMaxSize().systemBarsPadding()) {
        val containerHeight = with(LocalDensity.current) { maxHeight.toPx() }
        val initialOffset = with(LocalDensity.current) { spacing.toPx() }
        ConstraintLayout(Modifier.fillMaxSize()) {
            RedeemCodeContent(uiState, viewModel, onBackClick, keyboardController, initialOffset, containerHeight, successOffset, contentHeight)
        }
        AnimatedVisibility(
            visible = uiState.value.status is RedeemState.Loading,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = spacing),
        ) {
            AnimatedVisibilityContent()
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}

/** Shown over the screen while a code is being redeemed. */
@Composable
fun RedeemOverlay() {
    LinearProgressIndicator(Modifier.fillMaxWidth())
}
