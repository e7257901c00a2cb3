/*
 * Saved state for FocusNodeHolder.storeAddress. Two pairs, a text, a flag and a holder sit in
 * fields that this class never writes. invokeSuspend records the resumed value, sets state's top
 * bit and calls storeAddress with null, false and itself.
 */
package app.mellalix;

import app.flow.FocusNodeHolder;

public final class LocationSaveContinuation extends Nh.c_2 {
    public kotlin.Pair pair;
    public final FocusNodeHolder owner;
    public kotlin.Pair updatedPair;
    public Object value;
    public String text;
    public boolean flag;
    public Object result;
    public FocusNodeHolder holder;
    public int state;

    public LocationSaveContinuation(FocusNodeHolder focusNodeHolder, Nh.c_2 continuation) {
        super(continuation);
        this.owner = focusNodeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.storeAddress(null, false, this);
    }
}
