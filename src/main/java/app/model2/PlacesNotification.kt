/*
 * Notification record whose equality uses only id, title and creation time; the body, icon link
 * and read flag hold the same fixed values in every instance.
 */
package app.model2

import java.time.LocalDateTime

class PlacesNotification(val id: Long, val title: String, val createdTime: LocalDateTime) {
    val body = "Test body"
    val iconUrl = "https://s3-media2.fl.yelpcdn.com/bphoto/TmiBYJ9W9s8x62HE3SxW_w/o.jpg"
    val read = false

    override fun toString(): String = "PlacesNotification(id=$id, title=$title, body=$body, " +
            "createdTime=$createdTime, iconUrl=$iconUrl, read=$read)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlacesNotification) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (createdTime != other.createdTime) return false

        return true
    }

    /**
     * Also mixes in body, iconUrl and read, but those are identical in every instance, so objects
     * that equals treats as equal still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + read.hashCode()
        return result
    }
}
