package com.jalbenia.tech.gallery

import app.cache.places.BusinessRepository
import app.model2.BusinessMediaUrl
import app.model2.MediaType
import app.model2.PlacesEntity
import kotlinx.coroutines.flow.MutableStateFlow

/** The pictures a gallery shows: a place's media (fetched first when the place is not stored) or an article's media links. */
class GalleryRepository(private val businessRepository: BusinessRepository) {
    val images = MutableStateFlow<List<BusinessMediaUrl>>(emptyList())
    val isLoading = MutableStateFlow(true)

    suspend fun load(source: PlacesEntity) {
        isLoading.value = true
        images.value = when (source.type) {
            MediaType.Image -> {
                if (businessRepository.getBusinessSid(source.id) == 0) businessRepository.getBusinessDetails(source.id)
                businessRepository.getBusinessMedia(source.id).mapNotNull { it.x768x768 ?: it.x1290x1290 ?: it.x1896x1896 ?: it.x512x738 }
            }
            MediaType.Article -> businessRepository.getArticleMediaLinks(source.id).filter { it.isNotBlank() }.map { BusinessMediaUrl(it) }
        }
        isLoading.value = false
    }
}
