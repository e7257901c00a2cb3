package app.common.ui

import Y.invokeComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The get-reward screen for the place [key] in compiled form (composer and flags handed over), as
 * AppUtils.getRewardScreen takes it; it shows app.reward2.RewardScreen.
 */
@Suppress("UNUSED_PARAMETER")
fun RewardScreen(modifier: Modifier, key: String, onBack: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { app.reward2.RewardScreen(key, onBack, modifier) }
