package app.gallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.designsystem.AppTheme
import com.jalbenia.tech.gallery.GalleryActivity

/** The content GalleryActivity hands to setContent: the gallery screen, closed by its back arrow. */
class GalleryContent(private val activity: GalleryActivity) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { AppTheme { showScreen(onBackPressed = activity::finish) } }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
