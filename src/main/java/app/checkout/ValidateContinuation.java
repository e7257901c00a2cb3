/*
 * Suspended state for the view model's selectDefaultBasket call. invokeSuspend stores the resumed
 * value in result and calls selectDefaultBasket again with this object. savedViewModel is not read
 * here.
 */
package app.checkout;

import com.jalbenia.tech.checkout.CheckoutSummaryViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {
    public CheckoutSummaryViewModel savedViewModel;
    public Object result;
    public int label;
    public final CheckoutSummaryViewModel viewModel;

    public ValidateContinuation(CheckoutSummaryViewModel checkout, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = checkout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.selectDefaultBasket(this);
    }
}
