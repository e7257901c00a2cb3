/*
 * An ApiResult for failure that carries a message and an optional ResourceError, with value
 * equality over both fields.
 */
package result2

class ErrorResult(@JvmField val message: String, @JvmField val resourceError: ResourceError? = null) : ApiResult() {

    override fun toString(): String {
        return "Error(message=$message, resourceError=$resourceError)"
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        // A null resourceError adds 0, so a message with hash h and no resourceError hashes to 31
        // times h.
        result = result * 31 + (resourceError?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false
        if (message != other.message) return false
        if (resourceError != other.resourceError) return false
        return true
    }
}
