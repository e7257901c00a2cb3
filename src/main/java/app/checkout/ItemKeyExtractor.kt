/*
 * Key selector that ignores the index and keys each item by its type.
 */
package app.checkout

private object ItemKeyExtractor : (Int, TypedItem) -> Any {

    override fun invoke(index: Int, item: TypedItem): Any = item.type
}
