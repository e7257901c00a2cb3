/*
 * Wraps a URL string so that its equality, hash code and text all depend on that string alone.
 */
package app.places.media

class PlacesMediaUrl(val url: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlacesMediaUrl) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "PlacesMediaUrl(url=$url" + ")"
    }
}
