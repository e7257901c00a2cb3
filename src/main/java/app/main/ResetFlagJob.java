/*
 * When a signal is present, sets a transition state's target to true and clears the isPending flag
 * on the activity's view model. invoke creates a fresh job carrying the same signal, transition
 * state and activity. It then runs invokeSuspend directly with Unit, so both changes happen
 * synchronously on the caller's thread.
 */
package app.main;

import com.jalbenia.tech.places.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignalMarker signal;
    public final androidx.compose.animation.core.MutableTransitionState flow;
    public final MainActivity activity;

    public ResetFlagJob(SignalMarker signal, androidx.compose.animation.core.MutableTransitionState state, MainActivity mActivity, Continuation continuation) {
        super(2, continuation);
        this.signal = signal;
        this.flow = state;
        this.activity = mActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores its first argument; each new job reuses the three captured references, so
        // every run targets the same transition state and activity.
        androidx.compose.animation.core.MutableTransitionState holder = this.flow;
        MainActivity mActivity = this.activity;
        return new ResetFlagJob(this.signal, holder, mActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments must be a CoroutineScope and a Continuation, otherwise the casts throw
        // ClassCastException.
        ResetFlagJob job = (ResetFlagJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any state changes.
        ResultKt.throwOnFailure(obj);
        SignalMarker marker = signal;
        // A null signal makes the job do nothing: the transition target and isPending both keep
        // their previous values.
        if (marker != null) {
            Boolean value = Boolean.TRUE;
            androidx.compose.animation.core.MutableTransitionState holder = flow;
            holder.setTargetState(value);
            int i = MainActivity.$stable;
            // Cleared only after the target is set, within the same run, so observers never see
            // isPending cleared while the target is still unchanged.
            activity.getViewModel().isPending = false;
        }
        return Unit.INSTANCE;
    }
}
