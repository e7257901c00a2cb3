/*
 * Deep-link result naming a business id, stamped with the time it was created.
 */
package app.deeplink

internal class OpenBusinessDetails(
    val businessId: String
) : DeepLinkResult {
    /**
     * Because equals and hashCode include this stamp, two results for the same business made in
     * different milliseconds are unequal, unlike the data-class results.
     */
    val timeMillis: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenBusinessDetails) return false
        if (businessId != other.businessId) return false
        return timeMillis == other.timeMillis
    }

    override fun hashCode(): Int {
        var result = businessId.hashCode()
        result = 31 * result + timeMillis.hashCode()
        return result
    }

    override fun toString(): String =
        "OpenBusinessDetails(businessId=$businessId, time=$timeMillis)"
}
