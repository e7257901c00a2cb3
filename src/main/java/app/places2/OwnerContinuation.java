/*
 * Keeps the suspended state of ProgressState.process; when resumed it stores the result, sets the
 * sign bit of pos and calls process again with nulls and itself.
 */
package app.places2;

import Nh.ContinuationImpl;

import app.util2.ProgressState;

public final class OwnerContinuation extends ContinuationImpl
{
    public final ProgressState owner;
    public Object result;
    public String text;
    public ProgressState state;
    public int pos;

    public OwnerContinuation(final ProgressState owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.pos |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
