/*
 * Resume state for FlowEmitter.emit: each resume saves the incoming value in result, ORs
 * Integer.MIN_VALUE into stateFlags while keeping its lower bits, and calls emit again with a null
 * value and this instance.
 */
package app.business;

import app.flow.FlowEmitter;

public final class EmitStateContinuation extends suspension.ContinuationImpl {
    public Object result;
    public final FlowEmitter emitter;
    public int stateFlags;

    public EmitStateContinuation(FlowEmitter flowEmitter, coroutines.Continuation continuation) {
        super(continuation);
        this.emitter = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed through this continuation
        this.stateFlags |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
