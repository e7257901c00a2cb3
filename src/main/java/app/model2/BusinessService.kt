/*
 * Parcelable service entry carrying display emoji and a dietary flag.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessService(
    val id: String,
    val name: String,
    val emoji: String,
    val isDietary: Boolean
) : Parcelable
