package business.details.ui;

import com.jalbenia.tech.business.details.BusinessDetailsViewModel;

/**
 * Resume state for isGuestUser. It only stores the resumed result and the flag bits.
 */
public final class IsValidForContinuation extends suspension.ContinuationImpl {
    public Object result;
    public final BusinessDetailsViewModel model;
    public int stateFlags;

    public IsValidForContinuation(BusinessDetailsViewModel model, suspension.ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed through this continuation
        this.stateFlags |= Integer.MIN_VALUE;
        // Re-enters isGuestUser with this instance rather than a new continuation.
        return this.model.isGuestUser(this);
    }
}
