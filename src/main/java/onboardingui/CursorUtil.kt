package onboardingui

import Y.invokeComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.util.CoroutineHelpers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The onboarding pager's own helpers, as the compiled onboarding code calls them. */
object CursorUtil {
    /**
     * Compiled form of the suspending pager step (DelayedStartRequest): moves [pager] on by one page
     * over [durationMillis]; returns COROUTINE_SUSPENDED while the animation runs, [continuation]
     * is resumed when it ends.
     */
    @JvmStatic
    fun delayForPager(pager: PagerState, durationMillis: Long, continuation: Continuation<Any?>): Any? =
        (suspend { CoroutineHelpers.runWithDuration(pager, durationMillis) }).startCoroutineUninterceptedOrReturn(continuation)

    /** An onboarding page in compiled form: its picture, title and description. */
    @JvmStatic
    fun OnboardingPage(modifier: Modifier?, image: Painter, title: String, description: String, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            Column((modifier ?: Modifier).padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Image(image, contentDescription = null, modifier = Modifier.fillMaxWidth())
                Text(title, style = MaterialTheme.typography.titleLarge)
                Text(description)
            }
        }
}
