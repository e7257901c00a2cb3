/*
 * Reads the checkout screen's arguments out of a SavedStateHandle once, at construction: the
 * business id is URL-decoded as UTF-8 and the pre-selected contact point is taken as stored.
 * Equality, hashing and toString cover both values.
 */
package app.checkout2

import androidx.lifecycle.SavedStateHandle
import app.preselection.ContactPoint
import java.net.URLDecoder

class CheckoutArgs(
    savedStateHandle: SavedStateHandle
) {

    /**
     * A missing key yields an empty id rather than null.
     */
    val businessId: String = URLDecoder.decode(
        savedStateHandle["business_id"] ?: "", Charsets.UTF_8.name()
    )

    val preSelectedArgs: ContactPoint? = savedStateHandle["pre-selected-args"]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutArgs) return false

        if (businessId != other.businessId) return false
        if (preSelectedArgs != other.preSelectedArgs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = businessId.hashCode()
        result = 31 * result + (preSelectedArgs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CheckoutArgs(businessId=$businessId, preSelectedArgs=$preSelectedArgs)"
}
