/*
 * Saved state for PriceFlow.emit. invokeSuspend stores the resumed value in value, sets the top
 * bit of state and re-enters emit with null and this object.
 */
package app.mellalix;

import app.basket2.PriceFlow;

public final class EmitLocationContinuation extends Nh.c_2 {
    public final PriceFlow owner;
    public Object value;
    public int state;

    public EmitLocationContinuation(PriceFlow flow, Lh.d_2 continuation) {
        super(continuation);
        this.owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
