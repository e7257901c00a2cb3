/*
 * Holds saved state for OptionDao.clearAndInsert. invokeSuspend stores the resumed value in
 * result, sets bit 31 of flags, and calls clearAndInsert again with owner and this object.
 */
package app.cache.dao;

public final class PreferencesRepositoryContinuation extends Nh.c_2 {
    public OptionDao repo;
    public Object result;
    public String key;
    public int flags;
    public final OptionDao owner;

    public PreferencesRepositoryContinuation(OptionDao storeImpl, Lh.d_2 continuation) {
        super(continuation);
        this.owner = storeImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return OptionDao.clearAndInsert(this.owner, null, this);
    }
}
