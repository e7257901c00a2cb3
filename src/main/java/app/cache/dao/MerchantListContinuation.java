/*
 * While updateCrossRefs is suspended, owner and items keep their values here; invokeSuspend stores
 * the resumed value in result, sets the sign bit of state and calls outer.updateCrossRefs again
 * with a null first argument and this object.
 */
package app.cache.dao;

import java.util.ArrayList;

import suspending.BaseContinuation;

/**
 * Saved frame for updateCrossRefs (the service and category links) across suspension points.
 */
public final class MerchantListContinuation extends BaseContinuation {
    public final BusinessRelationDao outer;
    public BusinessRelationDao owner;
    public ArrayList items;
    public Object result;
    public int state;

    public MerchantListContinuation(BusinessRelationDao businessRelationDao, BaseContinuation continuation) {
        super(continuation);
        this.outer = businessRelationDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.updateCrossRefs(null, this);
    }
}
