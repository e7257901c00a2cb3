/*
 * List state variant that carries the items already known while loading.
 */
package app.home

data class Loading(override val items: List<Place2>) : ListState()
