package app.image2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

/**
 * Loads the bitmap for one URL and stores the outcome in [state].
 *
 * @param repository Repository used to load the bitmap.
 * @param url Source URL of the image.
 * @param widthPx Requested width in pixels, or -1 if unknown.
 * @param heightPx Requested height in pixels, or -1 if unknown.
 * @param state Mutable state updated with success or failure.
 */
internal class LoadBitmapAction(
    private val repository: ImageRepository,
    private val url: String,
    private val widthPx: Int,
    private val heightPx: Int,
    private val state: MutableState<ImageState>,
) {
    suspend operator fun invoke() {
        // The width and height may be -1 and are passed on unchanged.
        val result = repository.loadBitmap(url, widthPx, heightPx)
        // A successful null result leaves the state as it was, so the loading content stays.
        if (result.isSuccess) {
            (result.getOrNull() as Bitmap?)?.let { bitmap ->
                state.value = ImageState.Loaded(BitmapPainter(bitmap.asImageBitmap()))
            }
        }
        // Any failure replaces the current state, including an earlier Loaded one.
        if (result.isFailure) {
            state.value = ImageState.Failed
        }
    }
}
