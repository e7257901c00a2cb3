/*
 * Pairs an error message with a code string; equality and hashing cover both, so instances with
 * the same text and code are interchangeable as map keys.
 */
package result2

class ResourceError(@JvmField val message: String, @JvmField val code: String) {

    override fun toString(): String {
        return "ResourceError(message=$message, code=$code)"
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = result * 31 + code.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceError) return false
        if (message != other.message) return false
        if (code != other.code) return false
        return true
    }
}
