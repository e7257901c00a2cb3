package app.util

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

/**
 * The onboarding pages' "go on" step (OnboardingStepHandler launches it when a page's action needs
 * no permission, or the permission is already granted): the pager moves to the next page in an
 * animation of [durationMillis].
 */
object CoroutineHelpers {
    suspend fun runWithDuration(pager: PagerState, durationMillis: Long) {
        pager.animateScrollToPage(pager.currentPage + 1, animationSpec = tween(durationMillis.toInt()))
    }
}
