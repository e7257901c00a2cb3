/*
 * Wraps one url string, serialized under the explicit SerialName instead of its Kotlin class name.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.common.entity.BusinessMediaUrl")
@Parcelize
data class BusinessMediaUrl(
    val url: String
) : Parcelable
