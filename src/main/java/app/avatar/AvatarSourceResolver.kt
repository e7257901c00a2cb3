package app.avatar

import app.model2.PlacesUser as User
import app.photos.PhotoUploader
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the inferred [ImageSource] for a [User] object.
 *
 * An empty avatar id yields [NoAvatarSource]. Otherwise we check if we have a cached local version of the image.
 * Return a [Local] if we do. Otherwise, we construct a simple remote url from the avatar id and return that as a
 * [Remote].
 */
class AvatarSourceResolver(
    private val upstream: FlowCollector<ImageSource>,
    private val dependencies: PhotoUploader
) : FlowCollector<User?> {
    /**
     * Emits exactly one source per call, even when the user is null.
     */
    override suspend fun emit(user: User?) = with(dependencies) {
        val imageId = user?.avatar ?: ""
        val source = if (imageId.isEmpty()) {
            NoAvatarSource
        } else {
            // The cache file is named by the bare id, the same name uploadAvatar saves to, so a
            // freshly uploaded avatar loads locally.
            val cacheFile = File(context.cacheDir, imageId)
            if (cacheFile.exists()) {
                Local(cacheFile)
            } else {
                val imageUrl = "https://avatars.example/compressed-images/${imageId}-150x150.webp"
                Remote(imageUrl)
            }
        }
        upstream.emit(source)
    }
}
