/*
 * Wraps a map keyed by class, with a shared empty instance in EMPTY.
 */
package app.image3

data class Tags(
    val tags: Map<out Class<*>, Any?>,
) {

    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
