package app.checkout;

import a0.P0_2;
import a0.W_2;
import app.data.config.ResourceText;
import app.data.config.SnackMessage;
import cashback.widget.ActionButtonWidgetState;
import java.util.Collection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shows a snack message for one of the current form validation errors.
 */
public final class ShowDeliveryErrorAction extends SuspendLambda implements Function2 {
    public final Function1 onError;
    public final W_2 state;

    public ShowDeliveryErrorAction(Continuation continuation, W_2 mutableState, Function1 function1) {
        super(2, continuation);
        this.onError = function1;
        this.state = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The incoming value is ignored, because only the state and callback carry over.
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
        ActionButtonWidgetState actionButtonState = CheckoutSummaryScreen.summaryPlaceholder;
        P0_2 mutableState = this.state;
        // With no validation errors, nothing is shown.
        if (!((Collection) ((CheckoutScreenUiState) mutableState.getValue()).formValidationErrors).isEmpty()) {
            // Only one error is reported per run, chosen by Ih.o_2.E0 from the list. The message
            // text comes from that error's resource.
            SnackMessage snackMessage = new SnackMessage(new ResourceText(((EmptyFieldBase) Ih.o_2.E0(((CheckoutScreenUiState) mutableState.getValue()).formValidationErrors)).messageRes), true);
            this.onError.invoke(snackMessage);
        }
        return Unit.INSTANCE;
    }
}
