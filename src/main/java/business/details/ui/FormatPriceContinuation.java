/*
 * Resume state for BusinessDetailsViewModel.formatPrice: invokeSuspend stores the resumed value,
 * sets the top bit of stateFlags, and calls formatPrice with three null arguments and this
 * instance; cachedState is not touched here.
 */
package business.details.ui;

import app.model2.PriceState;
import com.jalbenia.tech.business.details.BusinessDetailsViewModel;

public final class FormatPriceContinuation extends suspension.ContinuationImpl {
    public PriceState cachedState;
    public Object result;
    public final BusinessDetailsViewModel model;
    public int stateFlags;

    public FormatPriceContinuation(BusinessDetailsViewModel model, suspension.ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed through this continuation
        this.stateFlags |= Integer.MIN_VALUE;
        return this.model.formatPrice(null, null, null, this);
    }
}
