// Adapter: Ih.w_2 is kotlin.collections.EmptyList under its R8 name; e is its INSTANCE, the empty
// list the compiled lambdas pass from Java.
package Ih

object w_2 {
    @JvmField
    val e: List<Nothing> = emptyList()
}
