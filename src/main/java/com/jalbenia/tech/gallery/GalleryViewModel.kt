package com.jalbenia.tech.gallery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.GalleryUiState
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

/** What the gallery route names: whose pictures ([source]) and the toolbar's title. */
data class GalleryNavArgs(val source: PlacesEntity, val toolbarTitle: String)

/** The pictures of a place or an article (GalleryActivity, route gallery_activity_route/{id}/{type}/{toolbar_title}). */
class GalleryViewModel(
    handle: SavedStateHandle,
    val galleryRepository: GalleryRepository,
) : ViewModel() {
    val navArgs: StateFlow<GalleryNavArgs> = MutableStateFlow(
        GalleryNavArgs(
            PlacesEntity(MediaType.entries.firstOrNull { it.name == handle.get<String>("type") } ?: MediaType.Image, handle.get<String>("id").orEmpty()),
            handle.get<String>("toolbar_title").orEmpty(),
        )
    )

    val galleryState: StateFlow<GalleryUiState> =
        combine(navArgs, galleryRepository.images, galleryRepository.isLoading) { args, images, loading ->
            GalleryUiState(args.toolbarTitle, images, loading)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, GalleryUiState(navArgs.value.toolbarTitle, emptyList(), true))

    init {
        viewModelScope.launch(Dispatchers.IO) { LoadGalleryImages(this@GalleryViewModel)() }
    }
}
