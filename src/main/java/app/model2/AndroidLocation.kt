/*
 * Pairs a coordinate and its accuracy with an optional resolved address.
 */
package app.model2

data class AndroidLocation(
    val lat: Double,
    val lng: Double,
    val accuracy: Float,
    @JvmField val address: AddressEntity?,
)
