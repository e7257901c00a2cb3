/*
 * Saved state for FlowEmitter.emit that holds a collector beside result and state. invokeSuspend
 * stores the resumed value, sets state's top bit and calls emit with null and itself.
 */
package app.prefs;

import app.flow.FlowEmitter;

public final class PrefsEmitContinuation extends Nh.c_2 {
    public Object result;
    public final FlowEmitter owner;
    public ii.j_2 collector;
    public int state;

    public PrefsEmitContinuation(FlowEmitter flowEmitter, Lh.d_2 continuation) {
        super(continuation);
        this.owner = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
