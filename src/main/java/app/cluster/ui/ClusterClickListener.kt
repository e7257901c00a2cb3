/*
 * Handles a cluster event by calling its d(), clearing the owner's selection and returning false.
 */
package app.cluster.ui

class ClusterClickListener(
    val owner: ClusterRenderer
) : P6.e_2 {

    override fun l(event: R6.e_2): Boolean {
        event.d()

        owner.clearSelection()
        return false
    }
}
