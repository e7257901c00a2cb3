/*
 * Builds a MainApi over Retrofit by hand, pointed at the freshly started backend, and hands it to
 * PhotoUploader with no session stored. Two uploads are tried. A content URI fails before any
 * request is sent. A real temporary file is sent but refused as unauthorized. Both failures are
 * read as ErrorResult values.
 */
package app.photos

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.config.AppConfig
import app.network.MainApi
import app.network2.ResultCallAdapterFactory
import app.upload.ImageSize
import backend.BackendServer
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result2.ErrorResult
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The failures of an upload come back as ErrorResult, never thrown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhotoUploaderTest {
    @Test
    fun aPhotoThatIsNoFileOrASignedOutUploadGivesAnErrorResult() = runBlocking {
        BackendServer.reset()
        // start() returns the server's base URL, which Retrofit uses as its base.
        // ignoreUnknownKeys stops extra response fields from breaking decoding.
        val api = Retrofit.Builder().baseUrl(BackendServer.start())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .build().create(MainApi::class.java)
        val uploader = PhotoUploader(ApplicationProvider.getApplicationContext(), api, AppConfig(0))
        // The two sizes are expected in the request body as the list [150,512].
        val sizes = arrayOf(ImageSize.s150, ImageSize.s512)

        val notAFile = uploader.uploadPhotos(Uri.parse("content://media/photo/1"), sizes) as ErrorResult
        assertTrue(notAFile.message.contains("file"))
        // Nothing reached the upload path for the content URI.
        assertTrue(BackendServer.requestsTo("image/upload").isEmpty())

        // The temp file has a .png suffix, and the multipart body is expected to name it file.png.
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val signedOut = uploader.uploadPhotos(Uri.fromFile(photo), sizes) as ErrorResult
        // With no sign-in the backend refuses the upload, and the refusal arrives as resourceError
        // code "Unauthorized".
        assertEquals("Unauthorized", signedOut.resourceError?.code)
        val sent = BackendServer.requestsTo("image/upload").single().body
        assertTrue(sent.contains("filename=\"file.png\"") && sent.contains("[150,512]"))
    }
}
