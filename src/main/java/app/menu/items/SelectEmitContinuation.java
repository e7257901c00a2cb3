/*
 * Holds the resume state of a suspended FlowMapper.emit call. On resume it stores the value in
 * result, sets the sign bit of resumeState and calls emit again with null and this object.
 */
package app.menu.items;

public final class SelectEmitContinuation extends Nh.c_2 {
    public final app.flow.FlowMapper collector;
    public Object result;
    public int resumeState;

    public SelectEmitContinuation(app.flow.FlowMapper flowMapper, Lh.d_2 continuation) {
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
