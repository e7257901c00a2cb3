package effects

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/** What every screen's activity sets up when its content is shown. */
object CommonEffects {
    /** The screen draws edge to edge, under the system bars (as RedeemScreenContent does). */
    fun handleActivityEffects(activity: ComponentActivity) {
        activity.enableEdgeToEdge()
    }
}
