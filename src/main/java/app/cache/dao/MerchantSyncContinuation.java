/*
 * Acts as the frame for BasketDao.mergeBasketItem: request, items, service and input carry its
 * locals across a suspension, and invokeSuspend stores the resumed value, sets the sign bit of
 * state and re-enters mergeBasketItem with three nulls and this frame.
 */
package app.cache.dao;

import java.util.List;

import suspending.BaseContinuation;
import coroutines.Continuation;
import app.basket4.DbBasketItemEntity;

public final class MerchantSyncContinuation extends BaseContinuation {
    public DbBasketItemEntity request;
    public final BasketDao owner;
    public List items;
    public BasketDao service;
    public Object input;
    public Object result;
    public int state;

    public MerchantSyncContinuation(BasketDao basketDao, Continuation continuation) {
        super(continuation);
        this.owner = basketDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return BasketDao.mergeBasketItem(this.owner, null, null, null, this);
    }
}
