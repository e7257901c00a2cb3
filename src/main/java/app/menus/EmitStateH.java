/*
 * Holds the resume state of a suspended FlowEmitter.emit call. On resumption it records the
 * delivered value and calls emit again, passing itself.
 */
package app.menus;

import app.flow.FlowEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateH extends ContinuationImpl {

    public Object result;

    public int stateBits;

    public final FlowEmitter emitter;

    public EmitStateH(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = flowEmitter;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this re-entry as a resumption rather than a new emit.
        this.stateBits |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
