/*
 * Continuation for RegionCodeEmitter.emit. On resume it stores the value in result, sets the sign
 * bit of label, and calls emit(null, this). collector is a mutable field this class never writes.
 */
package app.flowmodel;

import ii.j_2;

import Nh.c_2;

public final class CollectContinuation extends c_2 {
    public j_2 collector;
    public final RegionCodeEmitter emitter;
    public Object result;
    public int label;

    public CollectContinuation(RegionCodeEmitter owner, Lh.d_2 continuation) {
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
