/*
 * Re-enters FlowMapper.emit when resumed: invokeSuspend keeps the incoming value, sets the top bit
 * of state without touching its lower bits, and calls emit with null and itself.
 */
package app.availability;

import app.flow.FlowMapper;

public final class EmitContinuation extends Nh.c_2 {
    public final FlowMapper owner;
    public Object value;
    public int state;

    public EmitContinuation(FlowMapper mapper, Lh.d_2 continuation) {
        super(continuation);
        this.owner = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
