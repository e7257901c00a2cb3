/*
 * Holds saved state for saveTag. invokeSuspend stores the resumed value in result, sets bit 31 of
 * flags, and calls saveTag on owner with null, null, 0, false and this object.
 */
package app.cache.dao;

public final class SelectionContinuation extends Nh.c_2 {
    public boolean ignoreCase;
    public Object entity;
    public Object result;
    public String key;
    public int count;
    public PlaceTagRepository dao;
    public int flags;
    public final PlaceTagRepository owner;

    public SelectionContinuation(PlaceTagRepository storeImpl, Lh.d_2 continuation) {
        super(continuation);
        this.owner = storeImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.saveTag(null, null, 0, false, this);
    }
}
