/*
 * Wraps the invite friends screen as a function of Composer and change flags, so it can be passed
 * where a composable lambda is expected. Kind 0 runs the activity effects and then the screen. Any
 * other kind draws a themed surface with a kind-0 instance nested inside it. invoke hands the
 * composer and flags straight to content.
 */
package app.reward

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.jalbenia.tech.reward.InviteFriendsActivity
import effects.CommonEffects
import theme.drawThemedSurface

class InviteFriendsLambda(val activity: InviteFriendsActivity, val kind: Int) : (Composer, Int) -> Unit {
    val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                CommonEffects.handleActivityEffects(activity)
                InviteFriendsScreen()
            }
            else -> drawThemedSurface {
                InviteFriendsLambda(activity, 0).content()
            }
        }
    }

    /** The compiled form setContent receives (composable.ComposableLambda). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
