/*
 * Saved state for BusinessRelationDao.load. invokeSuspend records the resumed value, sets the top
 * bit of state (for example 1 becomes -2147483647) and calls load with null and this object.
 */
package app.cache.dao;

import java.util.List;

public final class RepositoryLoadContinuation extends Nh.c_2 {
    public BusinessRelationDao repository;
    public Object result;
    public final BusinessRelationDao owner;
    public List items;
    public int state;

    public RepositoryLoadContinuation(BusinessRelationDao repo, Lh.d_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return BusinessRelationDao.load(this.owner, null, this);
    }
}
