/*
 * Holds the resume state of a suspended FlowMapper.emit call. On resume it stores the incoming
 * value in result, sets the sign bit of resumeState and calls emit again with a null value and
 * this object.
 */
package app.cache.network;

import Lh.d_2;

import app.flow.FlowMapper;

public final class EmitContinuation extends Nh.c_2 {
    public final FlowMapper collector;
    public Object result;
    public int resumeState;

    public EmitContinuation(FlowMapper flowMapper, d_2 continuation) {
        super(continuation);
        this.collector = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
