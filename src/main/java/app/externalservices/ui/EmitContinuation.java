/*
 * Continuation for FlowEmitter.emit. On resumption it keeps the result, sets the sign bit of label
 * and calls collector.emit again with a null value and itself.
 */
package app.externalservices.ui;

import app.flow.FlowEmitter;

public final class EmitContinuation extends Nh.c_2 {
    public final FlowEmitter collector;
    public int label;
    public Object result;

    public EmitContinuation(FlowEmitter flowEmitter, Lh.d_2 continuation) {
        super(continuation);
        this.collector = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
