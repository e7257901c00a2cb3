/*
 * Resume state for the static BusinessDetailsViewModel.syncAvailability: invokeSuspend stores the
 * resumed value, sets the top bit of stateFlags, and re-enters syncAvailability with the saved
 * model and this instance; cachedModel is not touched here.
 */
package business.details.ui;

import com.jalbenia.tech.business.details.BusinessDetailsViewModel;

public final class SyncAvailabilityContinuation extends suspension.ContinuationImpl {
    public BusinessDetailsViewModel cachedModel;
    public Object result;
    public final BusinessDetailsViewModel model;
    public int stateFlags;

    public SyncAvailabilityContinuation(BusinessDetailsViewModel model, suspension.ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed through this continuation
        this.stateFlags |= Integer.MIN_VALUE;
        return BusinessDetailsViewModel.syncAvailability(this.model, this);
    }
}
