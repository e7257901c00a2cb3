@file:JvmName("ActivityEffectsKt")

package effects

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/** Lets the activity draw behind the system bars, as its screen expects. */
fun installSystemBars(activity: ComponentActivity) {
    activity.enableEdgeToEdge()
}

/** The same window setup under the name ReviewListActivity calls. */
fun configureWindow(activity: ComponentActivity) = installSystemBars(activity)
