package app.gallery

import androidx.navigation.NavController
import app.owner.OwnerType
import java.net.URLEncoder

/** Opens the gallery of [owner] [id] at [itemId] (gallery_activity_route; each segment URL-encoded). */
fun NavController.openGallery(id: String, owner: OwnerType, itemId: String) {
    val charset = Charsets.UTF_8.name()
    navigate(
        "gallery_activity_route/" + URLEncoder.encode(id, charset) + "/" +
            URLEncoder.encode(owner.name, charset) + "/" + URLEncoder.encode(itemId, charset)
    )
}
