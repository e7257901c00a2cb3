/*
 * Keeps the locals of BasketDao.adjustItemAmount in its public fields while that call is
 * suspended; invokeSuspend saves the resumed value, sets the sign bit of state and calls
 * adjustItemAmount again with this frame.
 */
package app.cache.dao;

import suspending.BaseContinuation;
import coroutines.Continuation;

public final class AdjustItemAmountContinuation extends BaseContinuation {
    public boolean flag;
    public final BasketDao owner;
    public BasketDao service;
    public String id;
    public long time;
    public Object result;
    public int state;

    public AdjustItemAmountContinuation(BasketDao basketDao, Continuation continuation) {
        super(continuation);
        this.owner = basketDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return BasketDao.adjustItemAmount(owner, null, 0L, false, this);
    }
}
