/*
 * Coroutine body that reports an error basket result. When result is an ErrorResult, its message
 * text is wrapped as a DynamicString and passed to onError in a snack message. Any other result
 * does nothing. The result and callback are fixed at construction; create copies both to a new
 * instance and ignores its value, and invoke runs the body once and returns Unit.
 */
package app.checkout;

import app.basket2.BasketResult;
import app.basket2.ErrorResult;
import app.data.config.DynamicString;
import app.data.config.PlacesSnackMessage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowExplicitErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BasketResult result;
    public final Function1 onError;

    public ShowExplicitErrorAction(BasketResult basketResult, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.result = basketResult;
        this.onError = function1;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowExplicitErrorAction(this.result, this.onError, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ShowExplicitErrorAction continuation = (ShowExplicitErrorAction) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        BasketResult basketResult = this.result;
        // Unlike ShowDeliveryErrorAction, the text comes as given from the result, not from a
        // string resource.
        if (basketResult instanceof ErrorResult) {
            PlacesSnackMessage snackMessage = new PlacesSnackMessage(new DynamicString(((ErrorResult) basketResult).getMessage()), true);
            this.onError.invoke(snackMessage);
        }
        return Unit.INSTANCE;
    }
}
