/*
 * Continuation for a suspending B3.n_2.emit. On resume it stores the value in result, sets the
 * sign bit of label, and calls emit again with null and itself.
 */
package app.datastore;

import B3.n_2;

import Nh.c_2;

public final class EmitContinuation extends c_2 {
    public final n_2 mapper;
    public Object result;
    public int label;

    public EmitContinuation(n_2 collector, Lh.d_2 continuation) {
        super(continuation);
        mapper = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return mapper.emit(null, this);
    }
}
