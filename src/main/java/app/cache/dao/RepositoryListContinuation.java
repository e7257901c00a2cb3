/*
 * Holds saved state for OptionDao.saveMenu, including several lists, the repo and value.
 * invokeSuspend stores the resumed value in result, sets bit 31 of flags, and calls saveMenu with
 * owner, six nulls and this object.
 */
package app.cache.dao;

import java.util.List;

public final class RepositoryListContinuation extends Nh.c_2 {
    public List serviceList;
    public List selectedList;
    public OptionDao repo;
    public int flags;
    public List typeList;
    public Object result;
    public List firstList;
    public List secondList;
    public Object value;
    public final OptionDao owner;

    public RepositoryListContinuation(OptionDao storeImpl, Lh.d_2 continuation) {
        super(continuation);
        this.owner = storeImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return OptionDao.saveMenu(this.owner, null, null, null, null, null, null, this);
    }
}
