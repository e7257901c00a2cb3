/*
 * Bundles coordinates, address and awards that are passed together to a checkout reload.
 */
package app.checkout

data class RecalculationArgs(
    val latLngPair: Pair<Double, Double>?,
    val address: String?,
    val awards: List<Any>
)
