package app.screens2

import androidx.navigation.NavController
import app.model2.MediaType
import java.net.URLEncoder

/**
 * The member of the merged app/screens2/ScreenUtils.kt (not built) that the order screens'
 * navigation actions call, under the object name they call it by.
 */
object ScreenUtils {
    /** Opens the gallery of [type] media of [id] titled [toolbarTitle]; each segment URL-encoded. */
    fun navigateToGallery(navController: NavController, id: String, type: MediaType, toolbarTitle: String) {
        val charset = Charsets.UTF_8.name()
        navController.navigate(
            "gallery_activity_route/" + URLEncoder.encode(id, charset) + "/" +
                URLEncoder.encode(type.name, charset) + "/" + URLEncoder.encode(toolbarTitle, charset)
        )
    }
}
