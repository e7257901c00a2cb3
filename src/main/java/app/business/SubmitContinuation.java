/*
 * Resume state for ListingLoader.submit: invokeSuspend keeps the resumed value in result, sets the
 * top bit of stateFlags, and calls submit with null and this instance; the cachedState field is
 * not read or written here.
 */
package app.business;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SubmitContinuation extends suspension.ContinuationImpl {
    public MutableStateFlow cachedState;
    public Object result;
    public final ListingLoader owner;
    public int stateFlags;

    public SubmitContinuation(ListingLoader listingLoader, suspension.ContinuationImpl continuation) {
        super(continuation);
        this.owner = listingLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed through this continuation
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.submit(null, this);
    }
}
