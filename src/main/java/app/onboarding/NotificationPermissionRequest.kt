package app.onboarding

import android.content.Context
import android.os.Build
import androidx.lifecycle.n0_2
import app.util.UiHelpers
import async.Launchers
import async.Scope
import com.jalbenia.tech.onboarding.OnboardingViewModel
import continuations.ResumeTarget
import kotlin.jvm.functions.Function2
import results.ResultChecks
import suspension.SuspendBlock

/**
 * Checks whether notifications may be posted and hands the result to the view model.
 */
class NotificationPermissionRequest(
    val viewModel: OnboardingViewModel,
    val context: Context,
    continuation: ResumeTarget<Any?>?
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Each run needs its own instance bound to `completion`, and the passed value is ignored.
     */
    override fun create(value: Any?, completion: ResumeTarget<Any?>): ResumeTarget<Any?> {
        return NotificationPermissionRequest(viewModel, context, completion)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        // The body never suspends, so running it once inline and returning Unit completes the
        // whole request.
        val request = create(o as Scope, o1 as ResumeTarget<Any?>) as NotificationPermissionRequest
        val result = Unit
        request.invokeSuspend(result)
        return result
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failed result is thrown here before any permission check happens.
        ResultChecks.rethrowFailure(result)
        val context = this.context
        // Before API 33 no runtime permission is needed to post notifications
        val granted = if (Build.VERSION.SDK_INT >= 33) UiHelpers.hasPermission(context, "android.permission.POST_NOTIFICATIONS") else true
        val viewModel = this.viewModel
        // The update runs as a separate launched job and is not awaited, so this block finishes
        // before the view model sees the result.
        Launchers.launchJob(n0_2.i(viewModel), null, null, NotificationPermissionUpdate(viewModel, granted, null), 3)
        return Unit
    }
}
