/*
 * Renders an article's detail screen from a view model's state flow. ArticleDetailsScreen collects
 * that state and turns the gallery's index-based action into a photo URL for its caller.
 * ArticleDetailsContent owns the photo viewer's open flag and selected index and hands both to
 * PhotoViewerScaffold. A photo tap in ArticleBody sets them, and the scaffold's last callback
 * resets them. ArticleBody lays out one vertically scrolling column: a header image, a name and
 * time row, the title, the formatted text and then the photo gallery.
 */
package app.article.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalbenia.tech.news.details.ArticleDetailsViewModel
import gallery.PhotoGallerySection
import image.NetworkImage
import photos.PhotoViewerScaffold
import spacing.VerticalSpacer
import text.FormattedText
import ui.AppTypography
import ui.BaseAppBarWidget
import ui.SecondaryTextColor
import ui.TitleTextColor

/**
 * Fixed height of the header image at the top of ArticleBody.
 */
val PhotoHeight = 220.dp

@Composable
fun ArticleDetailsScreen(
    model: ArticleDetailsViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onAction: (String) -> Unit
){
    // collectAsState recomposes this screen on each new articleState value.
    val uiState = model.articleState.collectAsState()
    // The action lambda reads uiState.value when it is invoked, so it uses the current photo list;
    // getOrNull drops an index out of range, e.g. index 3 with two photos calls nothing.
    ArticleDetailsContent(
        uiState = uiState.value,
        onBackPressed = onBackPressed,
        onAction = { index: Int -> uiState.value.photos.getOrNull(index)?.let { onAction(it.url) } }
    )
}

@Composable
fun ArticleDetailsContent(
    uiState: ArticleUiState,
    onBackPressed: () -> Unit,
    onAction: (Int) -> Unit
) {
    // Both scroll states are remembered here so they survive recomposition; scrollState drives the
    // outer column and listState the gallery's lazy list.
    val scrollState = rememberScrollState()
    val listState = rememberLazyListState()
    var showPhotoViewer by remember { mutableStateOf(false) }
    // -1 means no photo is selected; it is the start value and the value restored when the viewer
    // closes.
    var selectedPhotoIndex by remember { mutableIntStateOf(-1) }

    // Arguments are positional: photos, viewer visibility, selected index, app bar slot, body
    // slot, then the callback that closes the viewer.
    PhotoViewerScaffold(
        uiState.photos,
        showPhotoViewer,
        selectedPhotoIndex,
        { ArticleAppBar(onBackPressed) },
        { paddingValues: PaddingValues ->
            ArticleBody(
                Modifier.padding(paddingValues),
                listState,
                scrollState,
                uiState,
                onAction
            ) { index ->
                selectedPhotoIndex = index
                // A tap stores the tapped index and then opens the viewer, so the scaffold
                // receives both values in the same recomposition.
                showPhotoViewer = true
            }
        },
        remember {
            {
                showPhotoViewer = false
                selectedPhotoIndex = -1
            }
        }
    )
}

@Composable
fun ArticleAppBar(onBackPressed: () -> Unit) {
    // Status bar padding keeps the bar below the system status bar; title and navigation icon come
    // from resource ids.
    BaseAppBarWidget(
        Modifier.statusBarsPadding().fillMaxWidth(),
        title = stringResource(2131952629),
        navigationIcon = 2131231031,
        onNavigationClick = onBackPressed
    ) {
        AppBarIconContent()
    }
}

@Composable
fun ArticleBody(
    modifier: Modifier,
    listState: LazyListState,
    scrollState: ScrollState,
    uiState: ArticleUiState,
    onAction: (Int) -> Unit,
    onPhotoClick: (Int) -> Unit
) {
    // The whole body scrolls as one column; the gallery inside uses its own LazyListState.
    Column(modifier.verticalScroll(scrollState)) {
        val photos = uiState.photos
        // The header shows the first photo; when the list is empty, the elvis operator supplies
        // the fallback url.
        val photoItem = photos.firstOrNull()
        NetworkImage(
            modifier = Modifier.height(PhotoHeight).fillMaxWidth(),
            url = photoItem?.url ?: "",
            contentDescription = "main-photo"
        )

        val contentPadding = 16.dp
        ConstraintLayout(
            modifier = Modifier.padding(horizontal = contentPadding, vertical = contentPadding).fillMaxWidth().wrapContentHeight()
        ) {
            // Each reference gets one anchor from the shared ConstraintAnchorLambda instances: the
            // business name at the parent's start and the time at the parent's top.
            val (businessNameRef, timeRef) = createRefs()
            ArticleDetailsItem(
                Modifier.constrainAs(businessNameRef, ConstraintAnchorLambda.START),
                uiState.businessName,
                TextAlign.Start
            )
            ArticleDetailsItem(
                Modifier.constrainAs(timeRef, ConstraintAnchorLambda.TOP),
                uiState.time.toString(),
                TextAlign.End
            )
        }

        Text(
            uiState.title,
            Modifier.padding(start = contentPadding, top = 8.dp, end = contentPadding),
            color = TitleTextColor,
            style = AppTypography.titleMedium.copy(fontSize = 18.sp)
        )

        FormattedText(
            modifier = Modifier.padding(start = contentPadding, top = contentPadding, end = contentPadding),
            text = uiState.text
        )

        VerticalSpacer(24)
        val galleryTitle = stringResource(2131952630)
        // The gallery gets two callbacks: onAction, which the screen maps to a photo URL, and
        // onPhotoClick, which opens the viewer on that index.
        PhotoGallerySection(galleryTitle, photos, listState, onAction, onPhotoClick)
    }
}

/**
 * Secondary-coloured text clipped to one line with an ellipsis; a null textAlign is passed on to
 * Text unchanged.
 */
@Composable
fun ArticleDetailsItem(
    modifier: Modifier,
    text: String,
    textAlign: TextAlign?
) {
    Text(
        text,
        modifier,
        color = SecondaryTextColor,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.bodyMedium.copy(letterSpacing = 0.sp)
    )
}
