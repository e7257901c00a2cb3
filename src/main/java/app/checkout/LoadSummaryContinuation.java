/*
 * Suspended state of CheckoutSummaryViewModel.reloadCheckout. result takes the resumed value.
 * invokeSuspend then calls reloadCheckout again with three null arguments and this object, so the
 * call continues from the stored label. The service, saved and list fields are not touched here
 * and hold whatever reloadCheckout places in them.
 */
package app.checkout;

import app.basket2.BasketService;
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSummaryContinuation extends ContinuationImpl {
    public BasketService service;
    public Object result;
    public int label;
    public CheckoutSummaryViewModel savedViewModel;
    public kotlin.Pair savedValue;
    public String savedText;
    public List savedList;
    public final CheckoutSummaryViewModel viewModel;

    public LoadSummaryContinuation(CheckoutSummaryViewModel checkout, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = checkout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.reloadCheckout(null, null, null, this);
    }
}
