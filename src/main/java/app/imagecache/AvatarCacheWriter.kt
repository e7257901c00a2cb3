/*
 * Keeps the user's personal QR image cached as a PNG. It builds a link from the user's id, email
 * and name, and names the file after that link's hash in the user's QR directory. If that file
 * already exists, nothing more is done. Otherwise the generator draws a 512-pixel code, which is
 * written to a temporary file and renamed into place, and only a successful write clears the other
 * files in the directory.
 */
package app.imagecache

import android.graphics.Bitmap
import android.net.Uri
import app.model2.UserProfile
import app.ui5.AppUiUtils
import java.io.File
import java.io.FileOutputStream

internal class AvatarCacheWriter(
    private val deps: AppDependencies,
    private val user: UserProfile
) {
    suspend fun write() {
        val userId = user.id
        val email = user.email
        val name = user.name

        val personalQrDir = AppUiUtils.getPersonalQrDir(deps.context, userId)
        deps.config.getBaseUrl()

        val uriBuilder = Uri.parse("https://api.service.example").buildUpon()
        // Empty fields are left out: id "42", no email and name "Ann" give path user/42 and query
        // name=Ann.
        if (userId.isNotEmpty()) {
            uriBuilder.appendPath("user")
            uriBuilder.appendPath(userId)
        }

        if (email.isNotEmpty()) {
            uriBuilder.appendQueryParameter("email", email)
        }
        if (name.isNotEmpty()) {
            uriBuilder.appendQueryParameter("name", name)
        }

        val qrCodeUrl = uriBuilder.build().toString()
        // The cached image is named after the hash of the QR link
        val cacheKey = qrCodeUrl.hashCode()
        val file = File(personalQrDir, cacheKey.toString())

        if (file.exists()) {
            return
        }

        val qrResult = deps.gemQrGenerator.generate(
            data = qrCodeUrl,
            size = 512,
            centerLogoId = R.drawable.logo_white_stroke_alpha
        )

        // mapCatching passes a generator failure through and turns exceptions thrown while writing
        // into a failed result, so write does not throw for them.
        val result = qrResult.mapCatching { originalBitmap ->
            // The image is written beside the final name first and only moved into place when complete.
            val tmpFile = File(personalQrDir, "${file.name}.tmp")
            try {
                tmpFile.createNewFile()
                FileOutputStream(tmpFile).use { out ->
                    val compressed = originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                    originalBitmap.recycle()
                    check(compressed) { "PNG compression failed" }
                }
                // renameTo reports failure by returning false, so check turns that into an
                // exception that the catch handles by removing the temporary file.
                check(tmpFile.renameTo(file)) { "Could not move image into place" }
            } catch (e: Throwable) {
                tmpFile.delete()
                throw e
            }
            file
        }

        // Keep only the freshly written image in the directory
        if (result.isSuccess) {
            // listFiles gives null if the directory cannot be read. Only the new file's name is
            // spared, so leftover .tmp files are removed too.
            personalQrDir.listFiles(ExcludeFileByName(file))
                ?.forEach { file ->
                    file.delete()
                }
        }
    }
}
