/*
 * Resume state for DataFetcher.execute. invokeSuspend records the resumed value and the flag bit,
 * then calls execute again with null for the three object arguments, 0 for the int and this
 * instance; the cached fields and index are not touched here.
 */
package app.business;

import app.filters.FeatureType;

public final class ExecuteContinuation extends suspension.ContinuationImpl {
    public Object result;
    public final DataFetcher owner;
    public int stateFlags;
    public DataFetcher cachedOwner;
    public FeatureType cachedRequest;
    public int index;
    public stdlib.LatLng2 cachedResult;

    public ExecuteContinuation(DataFetcher dataFetcher, suspension.ContinuationImpl continuation) {
        super(continuation);
        this.owner = dataFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed through this continuation
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, 0, this);
    }
}
