package components

/**
 * A holder of a generated component (Hilt's GeneratedComponentManager) as the secondary activities
 * name it: component() is the component it builds; a() is the same under the short name that the
 * app's view-model factory (bh.u_2) reads.
 */
interface ComponentProvider : Bh.b_2 {
    fun component(): Any

    override fun a(): Any = component()
}
