/*
 * Describes a snack message with an error flag, turns it into a small JSON string after resolving
 * its texts against a Context, and compares instances by title, message and error flag.
 */
package app.data.config

import android.content.Context
import org.json.JSONObject

class PlacesSnackMessage(val message: UiText, val isError: Boolean) {
    val title: UiText? = null
    fun toJson(context: Context): String {
        val tl = title?.resolve(context) ?: ""
        val mg = message.resolve(context)
        return JSONObject().apply {
            // Empty texts are left out: message "Saved" with isError false gives
            // {"mg":"Saved","er":false}.
            if (tl.isNotEmpty()) put("tl", tl)
            if (mg.isNotEmpty()) put("mg", mg)
            put("er", isError)
        }.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlacesSnackMessage) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (isError != other.isError) return false

        return true
    }

    override fun hashCode(): Int {
        // A null title hashes as 0, which keeps hashCode in line with equals.
        var result = title?.hashCode() ?: 0
        result = 31 * result + message.hashCode()
        result = 31 * result + isError.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlacesSnackMessage(title=$title, message=$message, isError=$isError)"
    }
}
