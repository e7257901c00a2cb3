/*
 * Continuation object for FlowEmitter.emit. When resumed, it keeps the result and sets the
 * resumption bit in label. It then calls emit again with a null value and itself, so emit
 * continues from its saved state.
 */
package app.cluster.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter owner;

    public EmitContinuation(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.owner = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored so that emit can read the resumed value when it runs again.
        this.result = result;
        // Mark the call as a resumption for emit's state machine
        this.label |= 0x80000000;
        Object value = this.owner.emit(null, this);
        return value;
    }
}
