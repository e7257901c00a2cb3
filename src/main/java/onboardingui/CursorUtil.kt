package onboardingui

import Y.invokeComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.onboarding.OnboardingStep
import app.onboarding.OnboardingStepHandler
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

    /** The pager's page dots in compiled form: one per page, the current one darker. */
    @JvmStatic
    fun PageIndicator(modifier: Modifier, pager: PagerState, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                repeat(pager.pageCount) { page ->
                    val color = if (page == pager.currentPage) Color(0xFF333333) else Color(0xFFCCCCCC)
                    androidx.compose.foundation.layout.Box(Modifier.size(8.dp).background(color, CircleShape))
                }
            }
        }

    /**
     * The onboarding page's button in compiled form: labelled [actionLabelRes] ("Next" where the page
     * has none, -1); it runs the page's [handler], and on the last page ([stepNumber] of the address
     * page) also [actions] (completing onboarding).
     */
    @JvmStatic
    fun OnboardingControls(
        modifier: Modifier, stepNumber: Int, actionLabelRes: Int, enabled: Boolean, handler: OnboardingStepHandler,
        actions: ActionInvoker, composer: Composer, changed: Int
    ) = invokeComposable(composer) {
        Button(modifier = modifier.fillMaxWidth().padding(24.dp), enabled = enabled, onClick = {
            handler.invoke()
            if (stepNumber == OnboardingStep.Address.ordinal) actions.invoke()
        }) {
            Text(stringResource(if (actionLabelRes == -1) com.jalbenia.tech.places.R.string.onboarding_next else actionLabelRes))
        }
    }
}
