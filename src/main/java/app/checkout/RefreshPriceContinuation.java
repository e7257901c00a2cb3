/*
 * Suspended state for CheckoutSummaryJoinsKt.persistPaymentParams on one view model. invokeSuspend
 * stores the resumed value in result and calls that function again with the same view model and
 * this object. savedViewModel and value are not read here; the called function fills them.
 */
package app.checkout;

import app.basket2.BasketResult;
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshPriceContinuation extends ContinuationImpl {
    public int label;
    public CheckoutSummaryViewModel savedViewModel;
    public BasketResult value;
    public Object result;
    public final CheckoutSummaryViewModel viewModel;

    public RefreshPriceContinuation(CheckoutSummaryViewModel checkout, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = checkout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return CheckoutSummaryJoinsKt.persistPaymentParams(this.viewModel, this);
    }
}
