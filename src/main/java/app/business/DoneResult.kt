/*
 * Finished list state with its loaded items, printed as Done(items=...).
 */
package app.business

data class DoneResult(val items: List<Any?>) : ListState {
  override fun toString(): String = "Done(items=$items)"
}
