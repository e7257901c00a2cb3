/*
 * Resume state for FlowMapper.emit: it saves the resumed value, sets the top bit of stateFlags,
 * and calls emit again with a null value and this instance as the continuation.
 */
package business.details.ui;

import app.flow.FlowMapper;

public final class EmitContinuation extends suspension.ContinuationImpl {
    public Object result;
    public final FlowMapper emitter;
    public int stateFlags;

    public EmitContinuation(FlowMapper emitter, coroutines.Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed through this continuation
        this.stateFlags |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
