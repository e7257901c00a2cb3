// Adapter: Room's AmbiguousColumnResolver (maps the columns of a joined query to each entity's
// column list) under the package the compiled order query names it.
package app.callbacks

object AmbiguousColumnResolver {
    @JvmStatic
    fun resolve(resultColumns: Array<String>, mappings: Array<Array<String>>): Array<IntArray> =
        androidx.room.AmbiguousColumnResolver.resolve(resultColumns, mappings)
}
