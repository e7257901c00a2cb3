/*
 * Renders the wallet screen from WalletViewModel's walletState. WalletScreen wires lifecycle
 * resume, state collection and navigation. WalletContent turns a WalletUiState into a
 * pull-to-refresh list holding a title, an optional sign-in button, an optional QR card, loyalty
 * cards and FAQ entries. Refreshing and logging in are passed out as callbacks, so WalletContent
 * holds only its dialog flag and reads everything else from uiState.
 */
package app.wallet.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.ui.res.stringResource
import app.ui4.ComposeUiUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import borders.outlineBorder
import com.jalbenia.tech.R
import com.jalbenia.tech.wallet.WalletViewModel
import components.ScreenTitle
import dialogs.InfoDialog
import lifecycle.OnLifecycleResume
import app.ui.NavigationAction
import app.data.config.ResourceText
import app.ui.compose2.AppColors
import theme.backgroundColor
import theme.cardBorderColor
import theme.cardContainerColor

/**
 * Built once at file level and shared by every composition of the title.
 */
val titleResource = ResourceText(R.string.ap_label_pay_with)

@Composable
fun WalletScreen(
    viewModel: WalletViewModel = hiltViewModel(),
    navigation: NavigationAction,
) {
    // Calls viewModel.onResume each time the current lifecycle owner resumes, so the data is
    // refreshed whenever the user comes back to the screen.
    OnLifecycleResume(LocalLifecycleOwner.current) { viewModel.onResume() }

    var showInfoDialog by remember { mutableStateOf(false) }
    if (showInfoDialog) {
        InfoDialog(onDismiss = { showInfoDialog = false })
    }

    // Each new walletState value recomposes WalletContent with the latest WalletUiState.
    val uiState by viewModel.walletState.collectAsState()

    // The same navigation action serves both the sign-in button and general navigation.
    WalletContent(
        uiState = uiState,
        onRefresh = { viewModel.refresh() },
        onLoginClick = navigation,
        navigation = navigation,
    )
}

/**
 * The pull-refresh APIs used below require opting in to ExperimentalMaterialApi.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WalletContent(
    modifier: Modifier = Modifier,
    uiState: WalletUiState,
    onRefresh: () -> Unit,
    onLoginClick: () -> Unit,
    navigation: NavigationAction,
) {
    var showInfoDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The spinner follows uiState.isLoading and is not tracked locally. A pull calls onRefresh,
    // and the spinner only stops once the state reports isLoading as false.
    val pullRefreshState = rememberPullRefreshState(uiState.isLoading, onRefresh)
    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        // zIndex 1 draws the indicator above the Column that comes after it in the same Box. Only
        // this indicator receives the caller's modifier.
        PullRefreshIndicator(
            refreshing = uiState.isLoading,
            state = pullRefreshState,
            modifier = modifier.align(Alignment.TopCenter).zIndex(1f),
            backgroundColor = Color.Transparent,
            contentColor = AppColors.primary,
        )

        // The dialog is always composed, and its visibility is driven by showInfoDialog.
        InfoDialog(
            visible = showInfoDialog,
            onDismiss = { showInfoDialog = false },
        )

        Column(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
            ScreenTitle(
                Modifier.align(Alignment.CenterHorizontally),
                titleResource,
                null,
                null,
                true,
                TitleSize.Large,
            )

            // Rows appear in this order: sign-in button, QR card, loyalty cards, FAQ entries. Each
            // row is added only when its flag is set or its list has entries.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // A guest is offered the sign-in; a signed-in user gets the QR card, then the loyalty cards.
                if (uiState.showLoginButton) item { Button(onClick = onLoginClick) { Text(stringResource(R.string.wallet_sign_in)) } }
                // The QR card shows only when qrCardState.isVisible is true. The default
                // WalletUiState sets it to false.
                if (uiState.qrCardState.isVisible) item { QrCard(uiState.qrPath, uiState.qrCardState) }
                // Tapping a loyalty card opens the reward activity for that card's perkId, using
                // the context read above.
                items(uiState.loyaltyCardStates.items) { card ->
                    LoyaltyCard(card) { ComposeUiUtils.startGetRewardActivity(context, card.perkId) }
                }
                // Each FAQ entry is shown as the text of its toString().
                items(uiState.faqStates) { faq ->
                    LabelText(text = faq.toString())
                }
            }
        }
    }
}

/**
 * A card containing plain text. A null modifier falls back to a fresh Modifier.
 */
@Composable
fun LabelText(modifier: Modifier? = Modifier, text: String) {
    Card(
        modifier = (modifier ?: Modifier).fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(12),
        border = outlineBorder(1, cardBorderColor),
        colors = CardDefaults.cardColors(containerColor = cardContainerColor),
    ) {
        Text(text = text)
    }
}
