/*
 * Renders the event details screen in Compose. EventDetailsScreen collects the view model's event
 * state and hands each new value to EventDetailsContent. EventDetailsContent owns two remembered
 * states, dialog visibility and selected photo index, and passes them to PhotoViewerScaffold
 * together with a top bar and a body. Tapping a photo in the body stores its index and shows the
 * dialog through IndexSelectedLambda. Dismissing goes through HideDialogLambda, which hides the
 * dialog and resets the index to -1. The body is one vertically scrolling column of main image,
 * title, time, description and a photo section.
 */
package eventdetails.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.common.AppIconButton
import app.ui.common.AppTypography
import app.ui.common.BaseAppBarWidget
import app.ui.common.PrimaryTextColor
import app.ui.helpers.UiHelpers
import app.ui.image.NetworkImage
import app.ui.layout.VerticalSpacer
import app.ui.photos.PhotoViewerScaffold
import app.ui.sections.showImageSection
import app.ui.widgets.TimeLabel
import com.jalbenia.tech.events.details.EventDetailsViewModel

@Composable
fun EventDetailsScreen(
    model: EventDetailsViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
) {
    // collectAsState triggers recomposition each time eventState emits, so the content always
    // reflects the latest EventUiState.
    val uiState by model.eventState.collectAsState()

    EventDetailsContent(
        uiState = uiState,
        onBackPressed = onBackPressed
    )
}

@Composable
fun EventDetailsContent(
    uiState: EventUiState,
    onBackPressed: () -> Unit,
) {
    // Stays false until a photo is tapped, and PhotoViewerScaffold reads it on every
    // recomposition.
    val isDialogVisible = remember {
        mutableStateOf(false)
    }
    // A value of -1 means no photo is selected; a tap writes the tapped index here, and dismissing
    // writes -1 back.
    val currentIndexSelected = remember {
        mutableIntStateOf(-1)
    }

    PhotoViewerScaffold(
        uiState.photos,
        isDialogVisible.value,
        currentIndexSelected.intValue,
        { EventDetailsTopBar(onBackPressed) },
        { modifier ->
            EventDetailsBody(
                modifier = modifier,
                mainImageUrl = uiState.mainImageUrl,
                title = uiState.title,
                startDate = uiState.time,
                description = uiState.text,
                photos = uiState.photos,
                onPhotoClick = IndexSelectedLambda(0, isDialogVisible, currentIndexSelected)
            )
        },
        remember { HideDialogLambda(0, isDialogVisible, currentIndexSelected) }
    )
}

@Composable
fun EventDetailsTopBar(onBackPressed: () -> Unit) {
    BaseAppBarWidget(
        modifier = Modifier.statusBarsPadding().fillMaxWidth(),
        title = stringResource(2131951864),
        backArrow = 2131231031,
        onStartIconClick = onBackPressed,
    ) {
        // The action icon's click handler is NoOpLambda, so pressing it changes no state.
        AppIconButton(Modifier.padding(end = 4.dp), 0, 2131231192, onClick = NoOpLambda.EMPTY_ACTION)
    }
}

@Composable
fun EventDetailsBody(
    modifier: Modifier,
    scrollable: ScrollState = rememberScrollState(),
    mainImageUrl: String,
    title: String,
    startDate: String,
    description: String,
    photos: List<Any?>,
    onPhotoClick: (Int) -> Unit,
) {
    val photosListState = rememberLazyListState()
    // The whole column scrolls with the given or remembered ScrollState. The photo section keeps
    // its own separate lazy list state.
    val modifiers = modifier.verticalScroll(scrollable)

    Column(modifier = modifiers) {
        NetworkImage(
            mainImageUrl,
            Modifier.height(MainImageHeight).fillMaxWidth(),
            "main-photo"
        )

        // Long titles are cut to a single line ending in an ellipsis.
        Text(
            text = title,
            modifier = Modifier.padding(ScreenPadding),
            color = PrimaryTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.title.copy(fontSize = 20.sp)
        )
        TimeLabel(
            Modifier.fillMaxWidth().padding(horizontal = ScreenPadding),
            startDate,
            PrimaryTextColor,
            PrimaryTextColor
        )

        UiHelpers.DescriptionText(description, Modifier.padding(ScreenPadding))

        ConstraintLayout(
            modifier = Modifier
                .padding(start = ScreenPadding, top = 24.dp, end = ScreenPadding)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
        }

        VerticalSpacer(24.dp)

        // Taps on photos reach onPhotoClick with the photo's index, while the other callback
        // passed here does nothing.
        showImageSection(
            stringResource(2131952630),
            photos,
            photosListState,
            NoOpLambda.NO_OP_ACTION,
            onPhotoClick
        )
    }
}

/**
 * IndexSelectedLambda kind 0 also reads MainImageHeight.
 */
val MainImageHeight = 220.dp
val ScreenPadding = 16.dp
