/*
 * Suspended state for CategoryDao.replaceCategories. L$0, L$1 and label keep the call's locals and
 * resume point. invokeSuspend stores the resumed result, sets the sign bit of label and calls back
 * in with null arguments, so the call continues from this saved state.
 */
package app.cache.dao;

import java.util.List;

public final class ListContinuation extends Nh.c_2 {
    public CategoryDao L$0;
    public List L$1;
    public int label;
    public Object result;
    public final CategoryDao this$0;

    public ListContinuation(CategoryDao categoryDao, Lh.d_2 continuation) {
        super(continuation);
        this.this$0 = categoryDao;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CategoryDao.replaceCategories(this.this$0, null, null, null, this);
    }
}
