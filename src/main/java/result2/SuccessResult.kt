/*
 * An ApiResult for success that wraps any payload, possibly null; equality and hash delegate to
 * the payload, and a null payload hashes to 0.
 */
package result2

class SuccessResult(@JvmField val resultData: Any?) : ApiResult() {

    override fun toString(): String {
        return "Success(resultData=$resultData)"
    }

    override fun hashCode(): Int {
        return resultData?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false
        if (resultData != other.resultData) return false
        return true
    }
}
