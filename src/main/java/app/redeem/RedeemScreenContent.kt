package app.redeem

import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import app.designsystem.AppTheme
import com.jalbenia.tech.redeem.RedeemCodeActivity

@Composable
fun RedeemScreenContent(activity: RedeemCodeActivity) {
    AppTheme {
        // Runs on every recomposition of this theme content, not just once.
        activity.enableEdgeToEdge()
        RedeemCodeScreen(
            onBackClick = { activity.finish() }
        )
    }
}
