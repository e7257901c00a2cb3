/*
 * Saved state for MultiTypeHolder.sync. An AddressDetailsRepository and a name sit in fields that
 * this class never writes. invokeSuspend stores the resumed value, sets state's top bit and calls
 * sync with null and itself.
 */
package app.mellalix;

import app.cache.tasks.MultiTypeHolder;

import app.flow.mapping.AddressDetailsRepository;

public final class TrackingSyncContinuation extends Nh.c_2 {
    public AddressDetailsRepository repository;
    public Object result;
    public final MultiTypeHolder owner;
    public String name;
    public int state;

    public TrackingSyncContinuation(MultiTypeHolder holder, Nh.c_2 continuation) {
        super(continuation);
        this.owner = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.sync(null, this);
    }
}
