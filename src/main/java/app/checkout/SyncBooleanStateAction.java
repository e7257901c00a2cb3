package app.checkout;

import a0.W_2;
import cashback.widget.ActionButtonWidgetState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Copies the UI state's canOrder flag into the given mutable state.
 */
public final class SyncBooleanStateAction extends SuspendLambda implements Function2 {
    public final CheckoutScreenUiState uiState;
    public final W_2 state;

    public SyncBooleanStateAction(CheckoutScreenUiState checkoutScreenUiState, W_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.uiState = checkoutScreenUiState;
        this.state = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope argument is dropped, and each run reuses the same captured UI state.
        return new SyncBooleanStateAction(this.uiState, this.state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SyncBooleanStateAction continuation = (SyncBooleanStateAction) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        CheckoutScreenUiState uiState = this.uiState;
        ActionButtonWidgetState actionButtonState = CheckoutSummaryScreen.summaryPlaceholder;
        // Whatever canOrder holds is written unchanged, including null.
        Boolean canOrder = uiState.canOrder;
        this.state.setValue(canOrder);
        return Unit.INSTANCE;
    }
}
