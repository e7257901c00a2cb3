/*
 * Serializable, parcelable media record with a type, a gallery string and six optional
 * BusinessMediaUrl slots that default to null, so absent keys still decode.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class BusinessMedia(
    val type: String,
    val gallery: String,
    val x1896x1896: BusinessMediaUrl? = null,
    val x1290x1290: BusinessMediaUrl? = null,
    val x768x768: BusinessMediaUrl? = null,
    val x1896x2732: BusinessMediaUrl? = null,
    val x1290x1858: BusinessMediaUrl? = null,
    val x512x738: BusinessMediaUrl? = null,
) : Parcelable
