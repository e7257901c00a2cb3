/*
 * Suspend lambda that runs once per invoke without suspending. It checks the static
 * ComposeUtils.isAnimationEnabled flag and, if the flag is set, clears it and stores true in the
 * captured MutableStateHolder. create copies the holder into a new instance for the given
 * continuation, and invoke runs that copy straight away with Unit.
 */
package business.details.ui;

import app.ui.compose4.ComposeUiUtils;
import app.ui.util2.ComposeUtils;
import kotlin.jvm.functions.Function2;
import state.MutableStateHolder;

public final class FlagSetterLambda extends suspension.SuspendLambda implements Function2 {
    public final MutableStateHolder flag;

    public FlagSetterLambda(MutableStateHolder mutableStateHolder, coroutines.Continuation continuation) {
        super(2, continuation);
        this.flag = mutableStateHolder;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        return new FlagSetterLambda(this.flag, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FlagSetterLambda) create((concurrency.CoroutineScope) coroutineScope, (coroutines.Continuation) continuation)).invokeSuspend(stdlib.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUiUtils.throwIfFailure(obj);
        // The flag is static and is cleared before the write, so across all instances only one run
        // sets the holder until the flag is raised again.
        if (ComposeUtils.isAnimationEnabled) {
            ComposeUtils.isAnimationEnabled = false;
            float width = BusinessDetailsScreenKt.maxWidth;
            Boolean bool = Boolean.TRUE;
            this.flag.setValue(bool);
        }
        return stdlib.Unit.INSTANCE;
    }
}
