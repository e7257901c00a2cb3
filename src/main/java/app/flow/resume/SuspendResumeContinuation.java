/*
 * A continuation for a suspended CacheStore.fetchResult call: it keeps the value it was resumed
 * with and a step label, and on resumption calls fetchResult again with itself.
 */
package app.flow.resume;

import Nh.ContinuationImpl;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public Object result;
    public final CacheStore source;
    public int label;

    public SuspendResumeContinuation(
            CacheStore cacheStore,
            ContinuationImpl continuation) {
        super(continuation);
        this.source = cacheStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Whatever fetchResult returns, a value or the suspension marker, goes back to the caller
        // unchanged.
        return source.fetchResult(this);
    }
}
