/*
 * Wraps a Throwable as a failed ApiResult; two instances are equal when their throwables are
 * equal, and hashing and printing both go through the throwable.
 */
package network.dto

class ExceptionResult(val throwable: Throwable) : ApiResult<Nothing>() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExceptionResult) return false

    if (throwable != other.throwable) return false

    return true
  }

  override fun hashCode(): Int {
    return throwable.hashCode()
  }

  override fun toString(): String {
    return "Exception(throwable=$throwable)"
  }
}
