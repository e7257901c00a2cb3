/*
 * Continuation for a suspended ScheduleLoader.loadSchedule call: on resume it stores the result,
 * sets label's sign bit to mark the resumption, and calls loadSchedule again with itself.
 */
package async.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ScheduleLoader scheduleLoader;

    public SuspendingContinuation(ScheduleLoader scheduleLoader, ContinuationImpl continuation) {
        super(continuation);
        this.scheduleLoader = scheduleLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.scheduleLoader.loadSchedule(null, null, this);
    }
}
