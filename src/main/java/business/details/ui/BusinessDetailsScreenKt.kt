/*
 * Builds a Compose screen that shows one business in a scrolling list under a top bar that
 * collapses as the list scrolls. BusinessDetailsScreen collects three view model flows and passes
 * them on to BusinessDetailsContent, together with click callbacks that read the location name
 * when clicked. BusinessDetailsContent owns the list state and the header height, and derives from
 * them a collapsed flag that drives both the top bar and the status bar tint in Divider.
 * BusinessDetailsScaffold lays out the LazyColumn and fills it through businessDetailsContent. The
 * remaining composables are small pieces for list sections: spacers painted with the screen
 * background, a header with an info row, place lists, placeholders and fading cards.
 */
package business.details.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import appearance.isDarkMode
import cards.BusinessInfoCard
import cards.PlaceholderCard
import com.jalbenia.tech.business.details.BusinessDetailsActivity
import com.jalbenia.tech.business.details.BusinessDetailsViewModel
import details.BusinessDetails
import details.SectionKey
import kotlinx.coroutines.launch
import loading.Loadable
import loading.Loaded
import loading.Loading
import navigation.AppNavigator
import app.model.OrderType
import org.koin.androidx.compose.koinViewModel
import places.PlaceList
import reviews.ReviewsHandler
import app.ui.scaffold.AppScaffold
import schedule.SectionHeader
import schedule.WorkSchedule
import session.SessionConfig
import systembars.SystemBarColor
import app.data.config.UiText
import theme.PlaceholderHeight
import theme.TransparentBar
import theme.screenBackground
import toolbar.DetailsTopBar
import widgets.InfoRow
import widgets.MenuSheet

val maxWidth = 550.dp

@Composable
fun BusinessDetailsScreen(
    model: BusinessDetailsViewModel = koinViewModel(),
    onServiceClick: (String) -> Unit,
    onSeeAllReviews: (String) -> Unit,
    onEventClick: (String) -> Unit,
    onArticleClick: (String) -> Unit,
    onPhotoClick: (String) -> Unit,
    onShareClick: (Context) -> Unit,
    navigator: AppNavigator,
    reviewsHandler: ReviewsHandler,
    onBack: () -> Unit
) {
    // The share coroutine runs in this composition-bound scope, so it is cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // values can be stale until the screen is visible again.
    val viewState by model.viewState.collectAsStateWithLifecycle()
    val mapState by model.mapState.collectAsStateWithLifecycle()
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Set through the onOpenMenu callback given to handleBusinessAction and cleared by the sheet's
    // onDismiss.
    var menuVisible by remember { mutableStateOf(false) }

    if (menuVisible) {
        // While getCurrentBusiness returns null, nothing is drawn even though menuVisible stays
        // true.
        model.getCurrentBusiness()?.let { menu ->
            MenuSheet(
                title = model.getLocationDetails().name,
                menu = menu,
                // A table code from the session always means the order is eaten in
                orderType = if (SessionConfig.tableCode.isNotEmpty()) OrderType.EatIn else model.getLocationDetails().type,
                tableCode = SessionConfig.tableCode,
                onDismiss = { menuVisible = false }
            )
        }
    }

    // Each wrapper calls getLocationDetails().name only when the click happens, so it sees the
    // name current at that moment; article clicks pass their id straight through.
    BusinessDetailsContent(
        state = viewState,
        details = mapState,
        workSchedule = uiState,
        onBack = onBack,
        onServiceClick = { onServiceClick(model.getLocationDetails().name) },
        onSeeAllReviews = { onSeeAllReviews(model.getLocationDetails().name) },
        openArticleDetails = { articleId -> onArticleClick(articleId) },
        onEventClick = { onEventClick(model.getLocationDetails().name) },
        onPhotoClick = { onPhotoClick(model.getLocationDetails().name) },
        onShareClick = onShareClick,
        onShare = { scope.launch { model.share(context) } },
        onAction = { action ->
            handleBusinessAction(action, model, context, navigator, viewState, onOpenMenu = { menuVisible = true })
        },
        reviewsHandler = reviewsHandler,
        onRetry = { model.retry() }
    )
}

@Composable
fun BusinessDetailsContent(
    state: BusinessDetailsState,
    details: BusinessDetails,
    workSchedule: WorkSchedule,
    onBack: () -> Unit,
    onServiceClick: () -> Unit,
    onSeeAllReviews: () -> Unit,
    openArticleDetails: (String) -> Unit,
    onEventClick: () -> Unit,
    onPhotoClick: () -> Unit,
    onShareClick: (Context) -> Unit,
    onShare: () -> Unit,
    onAction: (BusinessAction) -> Unit,
    reviewsHandler: ReviewsHandler,
    onRetry: () -> Unit
) {
    val context = LocalContext.current
    // Hoisted here so the collapse logic and the LazyColumn read the same scroll position.
    val listState = rememberLazyListState()
    // Header height in pixels, reported by DetailsTopBar through onHeightChanged. While it is
    // still 0, collapsed is true even at the top of the list, because an offset of 0 is >= 0.
    val headerHeight = remember { mutableFloatStateOf(0f) }
    // Packs the first visible index as x and offset plus header height as y, for example index 0,
    // offset 30 and height 120 give (0, 150); it serves as a remember key for collapsed.
    val headerOffset by remember {
        derivedStateOf {
            IntOffset(
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset + headerHeight.floatValue.toInt()
            )
        }
    }
    // With a 200px header, index 0 at offset 150 gives false and offset 200 gives true; any index
    // above 0 gives true.
    val collapsed by remember(headerHeight.floatValue, headerOffset) {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 ||
                listState.firstVisibleItemScrollOffset >= headerHeight.floatValue
        }
    }
    val toolbarVisible = remember { mutableStateOf(true) }
    // The same toolbarVisible state is handed to the connection, which is attached to the scaffold
    // through nestedScroll and so receives scroll events from the list inside it.
    val scrollConnection = remember { ToolbarScrollConnection(toolbarVisible) }

    // The key is a Boolean, so staying Loaded does not resend OpenMenu, but leaving Loaded and
    // reaching it again does. The inner check is needed because the effect also runs when the key
    // is false.
    LaunchedEffect(SessionConfig.openMenuOnLoad && state.content is Loaded) {
        if (SessionConfig.openMenuOnLoad && state.content is Loaded) {
            onAction(BusinessAction.OpenMenu)
        }
    }

    var showAllHours by remember { mutableStateOf(false) }

    Divider(collapsed)

    AppScaffold(
        modifier = Modifier.fillMaxSize().nestedScroll(scrollConnection),
        topBar = {
            DetailsTopBar(
                state = state,
                collapsed = collapsed,
                onBack = onBack,
                onHeightChanged = { headerHeight.floatValue = it }
            )
        }
    ) { padding ->
        BusinessDetailsScaffold(
            loadState = state.content,
            padding = padding,
            listState = listState,
            state = state,
            details = details,
            workSchedule = workSchedule,
            showAllHours = showAllHours,
            onServiceClick = onServiceClick,
            onSeeAllReviews = onSeeAllReviews,
            onShare = onShare,
            onEventClick = onEventClick,
            openArticleDetails = openArticleDetails,
            onPhotoClick = onPhotoClick,
            onAction = onAction,
            onRetry = onRetry,
            onShareClick = { onShareClick(context) },
            reviewsHandler = reviewsHandler
        )
    }
}

// Tints the status bar with the screen background once the header is scrolled away
@Composable
fun Divider(enabled: Boolean) {
    // Opaque screen background once collapsed, transparent while the header shows;
    // animateColorAsState blends between the two.
    val targetColor = if (enabled) screenBackground() else TransparentBar
    val color by animateColorAsState(targetColor, label = "color")
    // Dark icons only over the opaque bar in light mode; over the transparent header or in dark
    // mode the icons stay light.
    val darkIcons = enabled && !isDarkMode()
    SystemBarColor(color = color, darkIcons = darkIcons)
}

@Composable
fun Spacer(modifier: Modifier = Modifier, height: Int, color: Color) {
    // Fully qualified because this file's Spacer shadows the foundation one, and an unqualified
    // call would call itself.
    androidx.compose.foundation.layout.Spacer(
        modifier
            .fillMaxWidth()
            .height(height.dp)
            .background(color)
    )
}

@Composable
fun VerticalSpacer(height: Int, color: Color = screenBackground()) {
    Spacer(Modifier, height, color)
}

@Composable
fun BusinessDetailsScaffold(
    loadState: Loadable,
    padding: PaddingValues,
    listState: LazyListState,
    state: BusinessDetailsState,
    details: BusinessDetails,
    workSchedule: WorkSchedule,
    showAllHours: Boolean,
    onServiceClick: () -> Unit,
    onSeeAllReviews: () -> Unit,
    onShare: () -> Unit,
    onEventClick: () -> Unit,
    openArticleDetails: (String) -> Unit,
    onPhotoClick: () -> Unit,
    onAction: (BusinessAction) -> Unit,
    onRetry: () -> Unit,
    onShareClick: () -> Unit,
    reviewsHandler: ReviewsHandler
) {
    val context = LocalContext.current
    val isBusinessActivity = context is BusinessDetailsActivity
    // Only the standalone activity keeps the bottom inset of the scaffold
    val bottomPadding = if (!isBusinessActivity) 0.dp else padding.calculateBottomPadding()
    val layoutDirection = LocalLayoutDirection.current

    // The top padding is 0, so the list starts under the top bar. Start and end padding are
    // resolved with the layout direction so that right-to-left layouts mirror correctly.
    LazyColumn(
        modifier = Modifier
            .padding(
                start = padding.calculateStartPadding(layoutDirection),
                top = 0.dp,
                end = padding.calculateEndPadding(layoutDirection),
                bottom = bottomPadding
            )
            .fillMaxSize(),
        state = listState
    ) {
        businessDetailsContent(
            listState = listState,
            state = state,
            onServiceClick = onServiceClick,
            details = details,
            onShareClick = onShareClick,
            onEventClick = onEventClick,
            openArticleDetails = openArticleDetails,
            onPhotoClick = onPhotoClick,
            workSchedule = workSchedule,
            onRetry = onRetry,
            onSeeAllReviews = onSeeAllReviews,
            onShare = onShare,
            showAllHours = showAllHours,
            loadState = loadState,
            onAction = onAction,
            context = context,
            reviewsHandler = reviewsHandler
        )
    }
}

@Composable
fun DetailsItem(title: String, subtitle: String, value: String, labelRes: Int, icon: String, description: String, textRes: UiText, enabled: Boolean) {
    val alpha by animateFloatAsState(if (enabled) 0f else 1f, label = "alpha")
    // Gives 16dp above the header, 8dp between header and row, and 8dp after the row.
    VerticalSpacer(16)
    // Modifiers placed before alpha draw outside its layer, so the background stays opaque and
    // only the header and row content fade.
    SectionHeader(
        Modifier
            .background(screenBackground())
            .padding(horizontal = 16.dp)
            .alpha(alpha),
        subtitle,
        title
    )
    VerticalSpacer(8)
    InfoRow(
        Modifier
            .fillMaxWidth()
            .background(screenBackground())
            .alpha(alpha)
            .padding(horizontal = 16.dp),
        value,
        labelRes,
        icon,
        description,
        textRes.asString()
    )
    VerticalSpacer(8)
}

fun findItem(state: LazyListState, key: SectionKey): LazyListItemInfo? {
    // Looks only at items currently laid out on screen, matching keys by equality, so it returns
    // null for a section that is scrolled out of view or not yet composed.
    return state.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }
}

@Composable
fun AnimatedSections(modifier: Modifier = Modifier, sections: Loaded, onAction: (BusinessAction) -> Unit) {
    Column(modifier = modifier) {
        // Inside a Column this AnimatedVisibility by default fades and expands vertically on enter
        // and shrinks on exit. The navigation buttons appear once the secondary content leaves
        // Loading.
        AnimatedVisibility(visible = sections.secondary !is Loading) {
            NavigationButtons(onAction)
        }

        // The reservation button waits on the primary content instead and only fades in, without
        // the default expand.
        AnimatedVisibility(
            visible = sections.primary !is Loading,
            enter = fadeIn()
        ) {
            ReservationButton(onAction)
        }
    }
}

@Composable
fun Placeholder(modifier: Modifier = Modifier) {
    // The content lambda is empty, so the card only reserves PlaceholderHeight with 16dp side
    // padding.
    PlaceholderCard(
        modifier = modifier
            .height(PlaceholderHeight)
            .padding(horizontal = 16.dp)
    ) {
    }
}

@Composable
fun ItemList(titleRes: Int, items: List<Any?>) {
    // Adds a 24dp gap before the list, and the title is resolved from its string resource at
    // composition.
    VerticalSpacer(24)
    PlaceList(
        Modifier
            .background(screenBackground())
            .padding(horizontal = 16.dp),
        stringResource(titleRes),
        items
    )
}

@Composable
fun AnimatedContent(state: BusinessDetails, visible: Boolean) {
    // Alpha is 1 while visible is true and 0 otherwise, and changes are animated.
    val alpha by animateFloatAsState(if (visible) 1f else 0f, label = "alpha")
    VerticalSpacer(8)
    // The background comes before the padding so it also covers the side gutters. Alpha comes
    // last, so only the card fades while its background stays.
    BusinessInfoCard(
        Modifier
            .fillMaxWidth()
            .background(screenBackground())
            .padding(horizontal = 16.dp)
            .alpha(alpha),
        state
    )
}
