/*
 * Parcelable record whose parcel code Parcelize generates from every constructor property,
 * including the nullable from and to.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Event(
    val id: String,
    val businessId: String,
    val title: String,
    val description: String,
    val from: ri.e_2?,
    val to: ri.e_2?,
    val price: Int,
    val mediaLinks: List<String>,
    val attendeeCount: Int
) : Parcelable
