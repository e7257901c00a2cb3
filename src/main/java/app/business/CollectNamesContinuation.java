/*
 * Resume state for ListingLoader.collectNames: invokeSuspend stores the resumed value, sets the
 * top bit of stateFlags, then re-enters collectNames with null for the argument and this instance
 * as the continuation.
 */
package app.business;

public final class CollectNamesContinuation extends suspension.ContinuationImpl {
    public Object result;
    public final ListingLoader owner;
    public int stateFlags;

    public CollectNamesContinuation(ListingLoader listingLoader, suspension.ContinuationImpl continuation) {
        super(continuation);
        this.owner = listingLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed through this continuation
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.collectNames(null, this);
    }
}
