/*
 * Screen state carrying an error message for a failed fetch.
 */
package app.list.state

data class FetchError(
    val message: String
) : ScreenState
