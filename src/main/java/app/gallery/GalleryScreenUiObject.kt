package app.gallery

import androidx.compose.ui.unit.Dp

/** The gallery screen's measures under the name its callers use (GalleryScreenUi.kt's values). */
object GalleryScreenUi {
    val headerHeight: Dp get() = app.gallery.headerHeight
}
