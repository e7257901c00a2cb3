// Adapter for androidx.activity.EdgeToEdge under its short name: a(activity) = enable(activity).
package e

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

object o_2 {
    @JvmStatic
    fun a(activity: ComponentActivity) = activity.enableEdgeToEdge()
}
