/*
 * Entry point for the redeem screen UI. It applies the app theme, switches the activity to
 * edge-to-edge and shows RedeemCodeScreen, whose back action finishes the activity. The class
 * exposes the same content as a plain (Composer, Int) function.
 */
package app.redeem

import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.designsystem.AppTheme
import com.jalbenia.tech.redeem.RedeemCodeActivity

@Composable
fun RedeemScreenContent(activity: RedeemCodeActivity) {
    AppTheme {
        activity.enableEdgeToEdge()
        RedeemCodeScreen(
            onBackClick = { activity.finish() }
        )
    }
}

/** The redeem screen as RedeemCodeActivity hands it to setContent: a compiled composable lambda. */
class RedeemScreenContent(private val activity: RedeemCodeActivity, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { RedeemScreenContent(activity) }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
