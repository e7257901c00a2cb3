/*
 * Holds the suspended state of a downstream emit call. Resuming it records the delivered value,
 * sets the sign bit of stateBits and calls emit again with a null first argument and this same
 * frame.
 */
package app.auth.link;

import app.flow.FlowEmitter;

public final class FlowEmitContinuation extends Nh.ContinuationImpl {

    public final FlowEmitter downstream;
    public Object result;
    public ii.j_2 collector;
    public int stateBits;

    public FlowEmitContinuation(FlowEmitter downstream, Lh.Continuation continuation) {
        super(continuation);
        this.downstream = downstream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return downstream.emit(null, this);
    }
}
