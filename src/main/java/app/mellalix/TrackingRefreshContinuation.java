/*
 * Saved state for MultiTypeHolder.refresh that carries only the resumed value and state.
 * invokeSuspend stores the value, sets state's top bit and calls refresh with null and itself.
 */
package app.mellalix;

import app.cache.tasks.MultiTypeHolder;

public final class TrackingRefreshContinuation extends Nh.c_2 {
    public Object result;
    public final MultiTypeHolder owner;
    public int state;

    public TrackingRefreshContinuation(MultiTypeHolder holder, Nh.c_2 continuation) {
        super(continuation);
        this.owner = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.refresh(null, this);
    }
}
