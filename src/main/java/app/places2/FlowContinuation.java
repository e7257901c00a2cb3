/*
 * Keeps the suspended state of FlowMapper.emit; on resumption it stores the result and calls emit
 * again with itself.
 */
package app.places2;

import Lh.Continuation;

import Nh.ContinuationImpl;

import app.flow.FlowMapper;

public final class FlowContinuation extends ContinuationImpl
{
    public final FlowMapper owner;
    public Object result;
    public int pos;

    public FlowContinuation(final FlowMapper owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption before emit runs.
        this.pos |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
