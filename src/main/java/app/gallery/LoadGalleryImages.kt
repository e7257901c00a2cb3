/*
 * Loads gallery images by handing the view model's current navigation source to its repository; it
 * suspends until load returns.
 */
package app.gallery

import com.jalbenia.tech.gallery.GalleryViewModel

class LoadGalleryImages(private val viewModel: GalleryViewModel) {
    suspend operator fun invoke() {
        val source = viewModel.navArgs.value.source
        viewModel.galleryRepository.load(source)
    }
}
