/*
 * Resume state for ListingLoader.load: on resume it stores the value, sets the sign bit of
 * stateFlags without clearing other bits, and re-enters load with a null argument and itself as
 * the continuation.
 */
package app.business;

public final class LoadContinuation extends suspension.ContinuationImpl {
    public ListingLoader cachedOwner;
    public Object result;
    public final ListingLoader owner;
    public int stateFlags;

    public LoadContinuation(ListingLoader listingLoader, suspension.ContinuationImpl continuation) {
        super(continuation);
        this.owner = listingLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed through this continuation
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
