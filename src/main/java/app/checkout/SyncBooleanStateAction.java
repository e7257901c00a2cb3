/*
 * Coroutine body that copies the canOrder value of one fixed CheckoutScreenUiState into a Compose
 * MutableState. The UI state and the target are captured at construction; create copies both to a
 * new instance and ignores its value, and invoke runs the body at once and returns Unit. Because
 * the UI state never changes, every run writes the same value.
 */
package app.checkout;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncBooleanStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckoutScreenUiState uiState;
    public final MutableState state;

    public SyncBooleanStateAction(CheckoutScreenUiState checkoutScreenUiState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.uiState = checkoutScreenUiState;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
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
        // The value is passed as a boxed Boolean, so a null from getCanOrder is stored as is.
        Boolean canOrder = uiState.getCanOrder();
        this.state.setValue(canOrder);
        return Unit.INSTANCE;
    }
}
