package app.availability;

import app.business.convert.EntityMapper;

/**
 * Saved state for AvailabilityRepository.findAvailability. The request is kept so it is still there after
 * resuming.
 */
public final class FetchAContinuation extends Nh.c_2 {
    public Object result;
    public final AvailabilityRepository owner;
    public EntityMapper request;
    public int state;

    public FetchAContinuation(AvailabilityRepository availabilityRepository, Nh.c_2 continuation) {
        super(continuation);
        this.owner = availabilityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        // Passes null and zero in place of the inputs, so this object carries what the call needs.
        return this.owner.findAvailability(null, null, 0, this);
    }
}
