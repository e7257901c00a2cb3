/*
 * Suspendable block that calls CursorUtil.delayForPager once with the pager and 250 ms, driven by
 * a two-state step field. State 0 starts the call and returns the suspend marker if it suspended;
 * state 1 is the resume path.
 */
package app.onboarding

import async.Scope
import continuations.ResumeTarget
import coroutinemarkers.SuspendMarker
import kotlin.jvm.functions.Function2
import onboardingui.CursorUtil
import pager.PagerController
import results.ResultChecks
import suspension.SuspendBlock

/**
 * Runs the pager delay helper once with a 250 ms delay.
 */
class DelayedStartRequest(
    val pagerState: PagerController,
    continuation: ResumeTarget<Any?>?
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {

    var step: Int = 0

    override fun create(value: Any?, completion: ResumeTarget<*>): ResumeTarget<Unit> {
        return DelayedStartRequest(pagerState, completion as ResumeTarget<Any?>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Each call builds a fresh instance through create, so step starts at 0 and separate runs
        // share no state.
        return (create(o as Scope, o1 as ResumeTarget<Any?>) as DelayedStartRequest).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val current = this.step
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.rethrowFailure(result)
        } else {
            ResultChecks.rethrowFailure(result)
            // Set before the call so that a resume after suspension enters the state-1 branch
            // instead of starting the delay again.
            this.step = 1
            if (CursorUtil.delayForPager(pagerState, 250L, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
