/*
 * Coroutine body that turns the form validation errors in the current checkout UI state into one
 * snack message for onError. If the error list is empty, nothing is reported. create ignores its
 * scope argument and copies only the state and the callback. invoke runs the body to completion
 * straight away and returns Unit.
 */
package app.checkout;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import app.data.config.ResourceText;
import app.data.config.PlacesSnackMessage;
import java.util.Collection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDeliveryErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onError;
    public final MutableState state;

    /**
     * The parameter order differs from the field order: continuation, then state, then callback.
     * create must pass them in that order.
     */
    public ShowDeliveryErrorAction(Continuation continuation, MutableState mutableState, Function1 function1) {
        super(2, continuation);
        this.onError = function1;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowDeliveryErrorAction(completion, this.state, this.onError);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ShowDeliveryErrorAction continuation = (ShowDeliveryErrorAction) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        State mutableState = this.state;
        // The state is read twice, here and again when the message is built. Each read must hold a
        // CheckoutScreenUiState whose list contains EmptyFieldBase entries, or a cast throws
        // ClassCastException.
        if (!((Collection) ((CheckoutScreenUiState) mutableState.getValue()).getFormValidationErrors()).isEmpty()) {
            // Only one error is reported per run, the first of the list. The message
            // text comes from that error's resource.
            PlacesSnackMessage snackMessage = new PlacesSnackMessage(new ResourceText(((EmptyFieldBase) kotlin.collections.CollectionsKt.first(((CheckoutScreenUiState) mutableState.getValue()).getFormValidationErrors())).messageRes), true);
            // For example, with EmptyPhoneNumber.INSTANCE first in the list, onError receives a
            // message wrapping the phone number hint resource.
            this.onError.invoke(snackMessage);
        }
        return Unit.INSTANCE;
    }
}
