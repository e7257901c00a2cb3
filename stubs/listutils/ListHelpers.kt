// Thin adapter: listutils.ListHelpers.elementOrNull is the stdlib's getOrNull (index first).
package listutils

object ListHelpers {
    @JvmStatic
    fun elementOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)
}
