/*
 * Failure state carrying a message text, printed as Error(message=...).
 */
package app.business

data class ErrorResult(val message: String) : ResultState {
  override fun toString(): String = "Error(message=$message)"
}
