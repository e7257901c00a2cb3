/*
 * Builds the gallery screen's state from the route's arguments plus the repository's image list
 * and loading flag, and starts loading the pictures once the view model is created.
 */
package com.jalbenia.tech.gallery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.GalleryUiState
import app.navigation.GalleryScreenArgs
import app.gallery.LoadGalleryImages
import app.model2.MediaType
import app.model2.PlacesEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The pictures of a place or an article (GalleryActivity, route gallery_activity_route/{id}/{type}/{toolbar_title}). */
class GalleryViewModel(
    handle: SavedStateHandle,
    val galleryRepository: GalleryRepository,
) : ViewModel() {
    /** What the gallery route names: whose pictures (source) and the toolbar's title. */
    val navArgs: StateFlow<GalleryScreenArgs> = MutableStateFlow(GalleryScreenArgs(handle))

    /**
     * Shared eagerly so a state exists before anyone collects; the initial value has the route's
     * title, no images and loading true, matching the repository's starting flags.
     */
    val galleryState: StateFlow<GalleryUiState> =
        combine(navArgs, galleryRepository.images, galleryRepository.isLoading) { args, images, loading ->
            GalleryUiState(args.toolbarTitle, images, loading)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, GalleryUiState(navArgs.value.toolbarTitle, emptyList(), true))

    /**
     * Runs LoadGalleryImages with this view model on the IO dispatcher; viewModelScope cancels it
     * when the view model is cleared.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) { LoadGalleryImages(this@GalleryViewModel)() }
    }
}
