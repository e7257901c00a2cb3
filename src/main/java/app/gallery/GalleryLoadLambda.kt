package app.gallery

import com.jalbenia.tech.gallery.GalleryViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The gallery branch of app.events.ui.ViewModelCollector: each value that reaches it ([trigger])
 * loads the gallery's pictures again (LoadGalleryImages) and gives the gallery's state, which the
 * collector hands downstream.
 */
class GalleryLoadLambda(private val viewModel: GalleryViewModel, private val trigger: Any?) : suspend (CoroutineScope) -> GalleryUiState {
    override suspend fun invoke(scope: CoroutineScope): GalleryUiState {
        LoadGalleryImages(viewModel)()
        return viewModel.galleryState.value
    }
}
