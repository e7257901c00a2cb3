/*
 * Shows a two-column grid of business images and a bottom sheet holding the tapped image.
 * showScreen collects the view model's galleryState only while the lifecycle is at least started
 * and passes it to showContent. showContent keeps the screen-only state: the selected index, the
 * sheet's visibility and a vertical offset. A thumbnail tap stores that image's index and makes
 * the sheet visible. Tapping the image in the sheet launches ClearLoadingAction, which hides the
 * sheet and resets both values, and the sheet's offset callback moves that image vertically.
 */
package app.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import hilt.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.gallery.GallerySheet as ModalBottomSheet
import app.widget.showUrlImage
import com.jalbenia.tech.gallery.GalleryViewModel
import kotlinx.coroutines.launch
import app.model2.BusinessMediaUrl as PlacesEntity

val headerHeight = 208.dp

val buttonSize = 100.dp

val spacing = 6.dp

@Composable
fun showScreen(
    model: GalleryViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {
    val state by model.galleryState.collectAsStateWithLifecycle()
    showContent(state, onBackPressed)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showContent(state: GalleryUiState, onBackPressed: () -> Unit) {
    // The scope is tied to this composition, so coroutines launched from click handlers are
    // cancelled when it leaves.
    val coroutineScope = rememberCoroutineScope()
    // -1 means that no image is selected
    val selectedIndex = remember { mutableIntStateOf(-1) }
    val showSheet = remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes the sheet move straight between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Holds the latest offset reported by the sheet; it is read inside graphicsLayer, so a change
    // only redraws the image and does not recompose it.
    val offset = remember { mutableFloatStateOf(0f) }
    val isVisible = showSheet.value
    // Remembered so the same lambda is passed on every recomposition; it resets visibility and
    // selection without calling sheetState.hide.
    val onDismissRequest = remember {
        {
            showSheet.value = false
            selectedIndex.intValue = -1
        }
    }
    val onOffsetChange = remember { { value: Float -> offset.floatValue = value } }
    // Back presses and outside taps are passed as disabled, so within this screen the image tap is
    // the close path it wires itself.
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
        visible = isVisible,
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        scrimColor = Color.Black,
        onOffsetChange = onOffsetChange,
        topBar = {
            TopAppBar(
                title = { Text(state.toolbarTitle) },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        content = {
            showThumbnails(
                Modifier,
                images = state.images
            ) { image ->
                selectedIndex.intValue = state.images.indexOf(image)
                // The index is set before the flag so sheetContent already finds the image.
                // indexOf returns the first equal element, so a duplicate entry opens its first
                // copy.
                showSheet.value = true
            }
        },
        sheetContent = {
            val image = state.images.getOrNull(selectedIndex.intValue)
            if (image != null) {
                // getOrNull returns null for -1 or for an index past the end, for example after
                // the list shrinks, so the sheet then draws nothing.
                showUrlImage(
                    modifier = Modifier
                        .graphicsLayer { translationY = offset.floatValue }
                        .clickable {
                            // clear suspends while the sheet animates, so it runs in the
                            // remembered scope because the click callback cannot suspend.
                            coroutineScope.launch {
                                ClearLoadingAction(sheetState, showSheet, selectedIndex).clear()
                            }
                        },
                    url = image.url
                )
            }
        }
    )
}

@Composable
fun showThumbnails(
    modifier: Modifier,
    images: List<PlacesEntity>,
    onClick: (PlacesEntity) -> Unit
) {
    // Two fixed columns whose items may differ in height; the grid fills whatever space the
    // caller's modifier allows.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        verticalItemSpacing = 8.dp,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // No key is given, so each item is identified by its position in the list.
        items(images) { image ->
            showUrlImage(
                modifier = Modifier.clickable { onClick(image) },
                url = image.url
            )
        }
    }
}
