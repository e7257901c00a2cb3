/*
 * Returns a value derived from a captured list, chosen by mode: the list itself for modes 1 and 2,
 * the element at index 2 as an Int for mode 3, and items.size for every other mode.
 */
package app.compose

class ListValueLambda(
    private val mode: Int,
    private val items: List<Any?>
) : Function0<Any?> {

    override fun invoke(): Any? = when (mode) {
        0 -> items.size
        1 -> items
        2 -> items
        // Needs at least three items with a non-null Int at index 2; otherwise the call throws.
        3 -> items[2] as Int
        4 -> items.size
        5 -> items.size
        6 -> items.size
        7 -> items.size
        8 -> items.size
        else -> items.size
    }
}
