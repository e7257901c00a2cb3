/*
 * Suspended state for AvailabilityDao.replaceForParent. invokeSuspend records the resumed result,
 * sets the sign bit of label and re-enters replaceForParent with null arguments. The method then
 * resumes from L$0, L$1 and label instead of starting over.
 */
package app.cache.dao;

import java.util.List;

public final class PlaceListContinuation extends Nh.c_2 {
    public AvailabilityDao L$0;
    public List L$1;
    public int label;
    public Object result;
    public final AvailabilityDao this$0;

    public PlaceListContinuation(AvailabilityDao availabilityDao, Lh.d_2 continuation) {
        super(continuation);
        this.this$0 = availabilityDao;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return AvailabilityDao.replaceForParent(this.this$0, null, null, this);
    }
}
