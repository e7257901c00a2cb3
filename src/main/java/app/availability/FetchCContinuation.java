package app.availability;

/**
 * Saved state for AvailabilityRepository.findNextAvailableDay. The name and first fields are kept between
 * suspensions.
 */
public final class FetchCContinuation extends Nh.c_2 {
    public Object first;
    public Object result;
    public String name;
    public final AvailabilityRepository owner;
    public int state;

    public FetchCContinuation(AvailabilityRepository availabilityRepository, Nh.c_2 continuation) {
        super(continuation);
        this.owner = availabilityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        // Inputs go in as null, so resuming depends on these fields.
        return this.owner.findNextAvailableDay(null, null, this);
    }
}
