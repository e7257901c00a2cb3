package app.image2

import androidx.compose.ui.graphics.painter.Painter

/** What an async image shows: nothing yet (loading), the loaded painter, or the error content. */
internal sealed class ImageState {
    object Empty : ImageState()
    data class Loaded(val painter: Painter) : ImageState()
    object Failed : ImageState()
}
