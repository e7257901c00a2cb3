/*
 * Builds a checkout UI state through buildUiState from four inputs, using one of two argument
 * layouts chosen by mode. Mode 0 takes form state, item list, basket result and an extra list,
 * with no data state or address. Any other mode takes a DataState, form state, basket result and a
 * list, and passes Ih.w_2.e in the item list slot.
 */
package app.checkout;

import app.basket2.BasketResult;
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import result.DataState;

public final class SummaryStepAction extends SuspendLambda implements Uh.d_2 {
    // Holds the extra list in mode 0 and the result action otherwise
    public Object resultAction;
    public UserActions summary;
    public BasketResult result;
    public List list;
    /**
     * Fixed per instance. 0 selects the first layout and every other value selects the second, in
     * both d and invokeSuspend.
     */
    public final int mode;
    public final CheckoutSummaryViewModel viewModel;
    public final BasicCheckoutData parameters;

    public SummaryStepAction(CheckoutSummaryViewModel viewModel, BasicCheckoutData basicCheckoutData, Continuation continuation, int mode) {
        // The arity is 5: four values and the continuation.
        super(5, continuation);
        this.mode = mode;
        this.viewModel = viewModel;
        this.parameters = basicCheckoutData;
    }

    @Override
    public final Object d(Object p1, Object p2, Object p3, Object p4, Object p5) {
        switch (this.mode) {
            case 0: {
                UserActions userActions = (UserActions) p1;
                List items = (List) p2;
                BasketResult basketResult = (BasketResult) p3;
                List extraItems = (List) p4;
                Continuation completion = (Continuation) p5;
                // The new instance keeps mode 0, so its invokeSuspend takes the matching branch.
                SummaryStepAction continuation = new SummaryStepAction(this.viewModel, this.parameters, completion, 0);
                continuation.summary = userActions;
                continuation.list = items;
                continuation.result = basketResult;
                // The extra list is kept in resultAction and cast back to List in invokeSuspend.
                continuation.resultAction = extraItems;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // In this mode the first argument is the DataState and form state moves to second,
                // so callers must order arguments by mode. Any nonzero mode produces an instance
                // with mode 1, which behaves the same.
                DataState action = (DataState) p1;
                UserActions userActions = (UserActions) p2;
                BasketResult basketResult = (BasketResult) p3;
                List items = (List) p4;
                Continuation completion = (Continuation) p5;
                SummaryStepAction continuation = new SummaryStepAction(this.viewModel, this.parameters, completion, 1);
                continuation.resultAction = action;
                continuation.summary = userActions;
                continuation.result = basketResult;
                continuation.list = items;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Wh.a_2.X(obj);
                // Mode 0 inputs (form, items, result, extras) become buildUiState(vm, params,
                // null, form, items, null, result, extras).
                return CheckoutSummaryViewModel.buildUiState(this.viewModel, this.parameters, null, this.summary, this.list, null, this.result, (List) this.resultAction);
            }
            default: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Wh.a_2.X(obj);
                // Mode 1 inputs (state, form, result, items) become buildUiState(vm, params,
                // state, form, Ih.w_2.e, null, result, items), so the input list goes last.
                return CheckoutSummaryViewModel.buildUiState(this.viewModel, this.parameters, (DataState) this.resultAction, this.summary, Ih.w_2.e, null, this.result, this.list);
            }
        }
    }
}
