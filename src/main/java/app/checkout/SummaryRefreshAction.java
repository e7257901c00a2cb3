/*
 * Combines five inputs into a checkout UI state through CheckoutSummaryViewModel.buildUiState:
 * form state, an item list, the selected address, the basket result and a coupon list. Each call
 * to a creates a new instance holding the five values and runs its body at once. The returned
 * value is whatever buildUiState returns.
 */
package app.checkout;

import address.SelectedAddress;
import app.basket2.BasketResult;
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SummaryRefreshAction extends SuspendLambda implements Uh.e_2 {
    public List coupons;
    public UserActions summary;
    public List list;
    public SelectedAddress address;
    public BasketResult result;
    public final CheckoutSummaryViewModel viewModel;
    public final BasicCheckoutData parameters;

    public SummaryRefreshAction(CheckoutSummaryViewModel viewModel, BasicCheckoutData basicCheckoutData, Continuation continuation) {
        // The arity is 6: five values plus the continuation.
        super(6, continuation);
        this.viewModel = viewModel;
        this.parameters = basicCheckoutData;
    }

    /**
     * Arguments must come in the order form state, item list, selected address, basket result,
     * coupon list, continuation. A wrong type in any slot throws ClassCastException.
     */
    @Override
    public final Object a(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        UserActions userActions = (UserActions) p1;
        List items = (List) p2;
        SelectedAddress deliveryAddress = (SelectedAddress) p3;
        BasketResult basketResult = (BasketResult) p4;
        List couponList = (List) p5;
        Continuation completion = (Continuation) p6;
        SummaryRefreshAction continuation = new SummaryRefreshAction(this.viewModel, this.parameters, completion);
        continuation.summary = userActions;
        continuation.list = items;
        continuation.address = deliveryAddress;
        continuation.result = basketResult;
        continuation.coupons = couponList;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        // No data state is passed (the third argument is null), unlike SummaryStepAction mode 1.
        // Here the address takes the sixth position and the coupons the last.
        return CheckoutSummaryViewModel.buildUiState(this.viewModel, this.parameters, null, this.summary, this.list, this.address, this.result, this.coupons);
    }
}
