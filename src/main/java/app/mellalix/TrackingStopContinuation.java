/*
 * Saved state for TrackingSession.stop. invokeSuspend stores the resumed value, sets the top bit
 * of state, which makes it negative, and calls stop with only this object.
 */
package app.mellalix;

import app.tracking.TrackingSession;

public final class TrackingStopContinuation extends Nh.c_2 {
    public Object result;
    public final TrackingSession owner;
    public int state;

    public TrackingStopContinuation(TrackingSession session, Nh.c_2 continuation) {
        super(continuation);
        this.owner = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.stop(this);
    }
}
