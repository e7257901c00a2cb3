/*
 * A user id with an optional coordinate pair; EMPTY uses a blank id and null.
 */
package app.mellalix

data class MellaLixState(val userId: String, val latLng: Pair<Double, Double>?) {
    companion object {
        val EMPTY = MellaLixState("", null)
    }
}
