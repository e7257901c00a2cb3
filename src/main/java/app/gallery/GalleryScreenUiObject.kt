package app.gallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.jalbenia.tech.gallery.GalleryViewModel

/** The gallery screen's measures under the name its callers use (GalleryScreenUi.kt's values). */
object GalleryScreenUi {
    val headerHeight: Dp get() = app.gallery.headerHeight

    /** GalleryScreenUi.kt's screen; a null [model] takes the screen's own view model. */
    @Composable
    fun showScreen(model: GalleryViewModel?, onBackPressed: () -> Unit) {
        if (model != null) app.gallery.showScreen(model, onBackPressed) else app.gallery.showScreen(onBackPressed = onBackPressed)
    }
}
