package app.avatar

import android.net.Uri
import app.db.util.stringValueOrEmpty
import app.db.util.valueOrNull
import app.photos.PhotoUploader
import app.ui.util.uriToFile
import app.upload.ImageSize
import app.upload.UploadedImageInfo
import app.user.UserRepository
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import result.ApiFailure
import result.ResultSuccess
import result2.ErrorResult
import result2.SuccessResult

/**
 * Uploads avatar images and updates the user's avatar, keeping the outcome in a state flow.
 */
class AvatarUploadViewModel(
    private val imageRepository: PhotoUploader,
    private val userRepository: UserRepository
) {
    /**
     * Holds the latest outcome: null until a result arrives, ResultSuccess after an avatar update,
     * ApiFailure after any failure.
     */
    val errorFlow = MutableStateFlow<Any?>(null)

    internal suspend fun uploadAvatar(uri: Uri, function: UserRefreshLambda) {
        with(imageRepository) {
            val result = uploadPhotos(uri, arrayOf(ImageSize.s150, ImageSize.s512, ImageSize.s2048))
            if (result is ErrorResult) {
                // If the upload failed, we cant create/update the avatar so we just cancel
                showError(result.stringValueOrEmpty())
                return
            }
            val uploadedImage = result.valueOrNull() as UploadedImageInfo?
            if (uploadedImage == null) {
                // Without upload data there is no uploadId, so we cant create/update the avatar
                showError("No image upload data found")
                return
            }
            val uploadId = uploadedImage.uploadId
            if (uploadId.isEmpty()) {
                // If the uploadId is empty, we cant create/update the avatar so we just cancel
                showError("Image upload entity id is empty")
                return
            }
            // Caching the picked image is best effort. A failed conversion or copy still lets the
            // avatar update go ahead.
            kotlin.runCatching { uri.uriToFile() }.getOrNull()?.also { temp ->
                // Save the picked image in the cache folder under the uploadId
                val savedImage = File(context.cacheDir, uploadId)
                // copyTo does not overwrite, so an existing cached file under this id is kept and
                // the failure is ignored.
                kotlin.runCatching { temp.copyTo(savedImage) }
                // delete the temp image file
                temp.delete()
                // Clear the temporary avatar folder
                val tempFolder = File(context.cacheDir, "avatemp")
                // Creates the folder if it is missing, then empties it. If listFiles returns null,
                // nothing is deleted.
                if (!tempFolder.isDirectory) tempFolder.mkdir()
                tempFolder.listFiles()?.forEach { it.delete() }
            }
            // Reached only after every check passes, so the avatar is never updated with an empty
            // id.
            function(uploadId)
        }
    }

    /**
     * Updates the user's avatar with the entity id provided by the [uploadAvatar] method.
     */
    internal suspend fun loadUser(entityId: String) {
        val result = userRepository.updateAvatar(entityId)
        if (result is SuccessResult) {
            errorFlow.value = ResultSuccess
        }
        if (result is ErrorResult) {
            showError(result.message)
        }
    }

    private fun showError(message: String) {
        errorFlow.value = ApiFailure(message)
    }
}
