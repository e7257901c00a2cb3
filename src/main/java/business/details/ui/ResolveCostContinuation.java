/*
 * Resume state for the static BusinessDetailsViewModel.resolveCost: each resume stores the value,
 * sets the top bit of stateFlags, and calls resolveCost with the saved model, two nulls and this
 * instance. cachedModel and currentModel are not read or written here.
 */
package business.details.ui;

import com.jalbenia.tech.business.details.BusinessDetailsViewModel;

public final class ResolveCostContinuation extends suspension.ContinuationImpl {
    public BusinessDetailsViewModel cachedModel;
    public BusinessDetailsViewModel currentModel;
    public Object result;
    public final BusinessDetailsViewModel model;
    public int stateFlags;

    public ResolveCostContinuation(BusinessDetailsViewModel model, suspension.ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed through this continuation
        this.stateFlags |= Integer.MIN_VALUE;
        return BusinessDetailsViewModel.resolveCost(this.model, null, null, this);
    }
}
