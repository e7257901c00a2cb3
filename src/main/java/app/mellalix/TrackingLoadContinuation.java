/*
 * Saved state for MultiTypeHolder.load, with holder and name fields that this class never sets.
 * invokeSuspend records the resumed value, sets the top bit of state and re-enters load with null
 * and this object.
 */
package app.mellalix;

import app.cache.tasks.MultiTypeHolder;

public final class TrackingLoadContinuation extends Nh.c_2 {
    public MultiTypeHolder holder;
    public Object result;
    public final MultiTypeHolder owner;
    public String name;
    public int state;

    public TrackingLoadContinuation(MultiTypeHolder multiTypeHolder, Nh.c_2 continuation) {
        super(continuation);
        this.owner = multiTypeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
