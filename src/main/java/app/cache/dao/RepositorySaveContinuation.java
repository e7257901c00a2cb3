/*
 * Saved state for BusinessRelationDao.save. Lists, a pair, a flag and a value sit in public fields
 * that this class never writes. invokeSuspend stores the resumed value, sets state's top bit and
 * calls save again with five nulls, false and this object.
 */
package app.cache.dao;

import java.util.List;

public final class RepositorySaveContinuation extends Nh.c_2 {
    public boolean flag;
    public final BusinessRelationDao owner;
    public List items;
    public kotlin.Pair pair;
    public BusinessRelationDao repository;
    public Object result;
    public List oldItems;
    public List newItems;
    public Object value;
    public int state;

    public RepositorySaveContinuation(BusinessRelationDao repo, Lh.d_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return BusinessRelationDao.save(this.owner, null, null, null, null, null, false, this);
    }
}
