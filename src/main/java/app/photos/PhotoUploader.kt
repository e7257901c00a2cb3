/*
 * Uploads one image, read from a URI, as a multipart PNG part together with a JSON array of the
 * upload items' values. It then maps the API response into an ApiResult. A success yields the
 * uploaded entity id, and an API error keeps its message and mapped model. Thrown exceptions
 * become an ErrorResult with a null model, except cancellation, which is rethrown.
 */
package app.photos

import android.content.Context
import android.net.Uri
import app.actions.uriToFile
import app.config.AppConfig
import app.network.MainApi
import errors.mapResultToModel
import app.upload.UploadItem
import app.upload.UploadedImageInfo
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.Success
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * Handles the actual upload of photos to the backend.
 */
class PhotoUploader(
    val context: Context,
    private val api: MainApi,
    private val placesAppConfig: AppConfig
) {
    suspend fun uploadPhotos(uri: Uri, photos: Array<UploadItem>): ApiResult {
        return try {
            val file = uriToFile(uri)

            val mediaType = "image/png".toMediaType()

            val photosPart = MultipartBody.Part.createFormData("image", "file.png", file.asRequestBody(mediaType))

            // Each item's value becomes one array element in order; for example, two items give a
            // two-element JSON array string.
            val exifData = photos.fold(JSONArray()) { acc, upload -> acc.put(upload.value) }
                .toString()

            val response = api.uploadImage(photosPart, exifData.toRequestBody(null))

            when (response) {
                is Success -> {
                    val uploadResponse = response.data
                    SuccessResult(uploadResponse?.let {
                        // A missing entityId becomes an empty string, while a null response body
                        // gives SuccessResult(null).
                        UploadedImageInfo(entityId = it.entityId ?: "")
                    })
                }

                is ApiErrorResponse -> {
                    ErrorResult(response.errorMessage(), mapResultToModel(response))
                }

                is ExceptionResult -> {
                    ErrorResult(response.throwable.message ?: "", null)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops instead of receiving an
            // ErrorResult.
            throw e
        } catch (e: Exception) {
            ErrorResult(e.message ?: "", null)
        }
    }
}
