package app.availability;

/**
 * Saved state for AvailabilityRepository.isAvailableNow, which only needs result and state.
 */
public final class FetchDContinuation extends Nh.c_2 {
    public Object result;
    public final AvailabilityRepository owner;
    public int state;

    public FetchDContinuation(AvailabilityRepository availabilityRepository, Nh.c_2 continuation) {
        super(continuation);
        this.owner = availabilityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        // Inputs go in as null, so only this object is carried into the call.
        return this.owner.isAvailableNow(null, null, this);
    }
}
