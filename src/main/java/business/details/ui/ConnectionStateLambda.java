/*
 * Suspend lambda that runs its body once per invoke and never suspends. If the static
 * ComposeUtils.emojiCompatReady flag is set and the state's menuPresenceState is a SuccessResult
 * whose customer is not an ExcludedCustomer, it clears the flag and passes false to the callback.
 * The captured state and callback are copied into each new instance by create.
 */
package business.details.ui;

import app.ui.BusinessDetailsLambda;
import app.ui.compose4.ComposeUiUtils;
import app.ui.util2.ComposeUtils;
import catering.ExcludedCustomer;
import catering.QueryResult;
import catering.SuccessResult;
import kotlin.jvm.functions.Function2;

public final class ConnectionStateLambda extends suspension.SuspendLambda implements Function2 {
    public final BusinessDetailsLambda callback;
    public final BusinessDetailsUiState state;

    public ConnectionStateLambda(BusinessDetailsUiState businessDetailsUiState, BusinessDetailsLambda businessDetailsLambda, coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = businessDetailsUiState;
        this.callback = businessDetailsLambda;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        return new ConnectionStateLambda(this.state, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh instance bound to the given continuation and runs its body at
        // once with Unit.
        return ((ConnectionStateLambda) create((concurrency.CoroutineScope) coroutineScope, (coroutines.Continuation) continuation)).invokeSuspend(stdlib.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUiUtils.throwIfFailure(obj);
        QueryResult queryResult = this.state.menuPresenceState;
        if (ComposeUtils.emojiCompatReady && (queryResult instanceof SuccessResult) && !(((SuccessResult) queryResult).customer instanceof ExcludedCustomer)) {
            // The flag is static and is cleared before the callback, so across all instances only
            // the first qualifying run fires it until something sets the flag again.
            ComposeUtils.emojiCompatReady = false;
            Boolean bool = Boolean.FALSE;
            this.callback.invoke(bool);
        }
        return stdlib.Unit.INSTANCE;
    }
}
