// Adapter: units.Velocities reads x and y of an androidx.compose.ui.unit.Velocity packed in a Long,
// the compiled form of Velocity.x and Velocity.y.
package units

object Velocities {
    fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())
}
