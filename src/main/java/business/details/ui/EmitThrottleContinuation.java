/*
 * Same shape as EmitContinuation: result gets the resumed value, stateFlags gains its sign bit
 * with its lower bits kept, and FlowMapper.emit is re-entered with null plus this continuation.
 */
package business.details.ui;

import app.flow.FlowMapper;

public final class EmitThrottleContinuation extends suspension.ContinuationImpl {
    public Object result;
    public final FlowMapper emitter;
    public int stateFlags;

    public EmitThrottleContinuation(FlowMapper emitter, coroutines.Continuation continuation) {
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
