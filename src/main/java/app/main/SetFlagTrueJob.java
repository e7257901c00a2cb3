/*
 * Sets a Compose MutableState<Boolean> to true. invoke creates a fresh job for the given
 * continuation and calls invokeSuspend with Unit at once, so the value changes synchronously and
 * the call returns Unit.
 */
package app.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagTrueJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final androidx.compose.runtime.MutableState<Boolean> stateFlow;

    public SetFlagTrueJob(androidx.compose.runtime.MutableState<Boolean> state, Continuation continuation) {
        super(2, continuation);
        this.stateFlow = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; the new job shares the same state holder, so repeated
        // runs all write to one state.
        return new SetFlagTrueJob(this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        // The arguments must be a CoroutineScope and a Continuation; any other types throw
        // ClassCastException.
        SetFlagTrueJob job = (SetFlagTrueJob) create((CoroutineScope) scope, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before the state is touched.
        ResultKt.throwOnFailure(obj);
        Boolean value = Boolean.TRUE;
        androidx.compose.runtime.MutableState<Boolean> holder = stateFlow;
        // Writing true again when the value is already true leaves the state at true.
        holder.setValue(value);
        return Unit.INSTANCE;
    }
}
