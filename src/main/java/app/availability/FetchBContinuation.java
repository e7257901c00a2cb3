package app.availability;

import app.business.convert.EntityMapper;

/**
 * Saved state for AvailabilityRepository.getFirstAvailability. The request field keeps the
 * EntityMapper across suspensions.
 */
public final class FetchBContinuation extends Nh.c_2 {
    public Object result;
    public final AvailabilityRepository owner;
    public EntityMapper request;
    public int state;

    public FetchBContinuation(AvailabilityRepository availabilityRepository, Nh.c_2 continuation) {
        super(continuation);
        this.owner = availabilityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        // Both inputs go in as null, so getFirstAvailability has to resume from this object.
        return this.owner.getFirstAvailability(null, null, this);
    }
}
