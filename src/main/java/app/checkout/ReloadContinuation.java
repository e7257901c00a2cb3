package app.checkout;

import com.jalbenia.tech.checkout.CheckoutSummaryViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds validate's suspended state on the view model.
 */
public final class ReloadContinuation extends ContinuationImpl {
    public CheckoutSummaryViewModel savedViewModel;
    public Object result;
    public int label;
    public final CheckoutSummaryViewModel viewModel;

    public ReloadContinuation(CheckoutSummaryViewModel checkout, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = checkout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes validate with this object as its continuation, so it continues at the stored
        // label.
        return this.viewModel.validate(this);
    }
}
