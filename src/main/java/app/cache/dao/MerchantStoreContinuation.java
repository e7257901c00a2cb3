/*
 * Acts as the frame for BusinessRelationDao.replaceReviewSize: id, items, service and count carry
 * its locals across a suspension, and invokeSuspend records the resumed value, sets the sign bit
 * of state and re-enters replaceReviewSize with false, four nulls and this frame.
 */
package app.cache.dao;

import java.util.List;

import suspending.BaseContinuation;
import coroutines.Continuation;

public final class MerchantStoreContinuation extends BaseContinuation {
    public String id;
    public final BusinessRelationDao owner;
    public List items;
    public BusinessRelationDao service;
    public Object result;
    public Integer count;
    public int state;

    public MerchantStoreContinuation(BusinessRelationDao paymentCardFieldDao, Continuation continuation) {
        super(continuation);
        this.owner = paymentCardFieldDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return BusinessRelationDao.replaceReviewSize(owner, false, null, null, null, null, this);
    }
}
