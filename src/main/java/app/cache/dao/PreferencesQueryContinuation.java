/*
 * Holds saved locals of a suspended saveTags call. invokeSuspend stores the resumed value in
 * result, sets bit 31 of flags with Integer.MIN_VALUE, and hands this object back to saveTags.
 */
package app.cache.dao;

import java.util.List;

public final class PreferencesQueryContinuation extends Nh.c_2 {
    public String pageKey;
    public Object result;
    public List items;
    public PlaceTagRepository dao;
    public int flags;
    public final PlaceTagRepository owner;

    public PreferencesQueryContinuation(PlaceTagRepository storeImpl, Lh.d_2 continuation) {
        super(continuation);
        this.owner = storeImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.saveTags(null, null, this);
    }
}
