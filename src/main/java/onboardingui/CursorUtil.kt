package onboardingui

import androidx.compose.foundation.pager.PagerState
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
}
