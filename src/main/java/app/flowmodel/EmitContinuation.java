/*
 * Continuation for RegionCodeEmitter.emit. On resume it stores the value in result, sets the sign
 * bit of label, and calls emit(null, this) on the emitter.
 */
package app.flowmodel;

import Nh.c_2;

public final class EmitContinuation extends c_2 {
    public final RegionCodeEmitter emitter;
    public Object result;
    public int label;

    public EmitContinuation(RegionCodeEmitter owner, Lh.d_2 continuation) {
        super(continuation);
        emitter = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
