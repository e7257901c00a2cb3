/*
 * A continuation for a suspended RatingFetcher.lookup call; it keeps the resume value and step
 * label, and when resumed calls lookup again, passing itself.
 */
package app.location.resume;

import Nh.ContinuationImpl;
import app.business.RatingFetcher;

public final class LocationResumeContinuation extends ContinuationImpl {
    public Object result;
    public final RatingFetcher source;
    public int label;

    public LocationResumeContinuation(
            RatingFetcher ratingFetcher,
            ContinuationImpl continuation) {
        super(continuation);
        this.source = ratingFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // On re-entry the other arguments are null, 0.0 and null; lookup's return, a value or the
        // suspension marker, goes straight back to the caller.
        return source.lookup(null, 0.0, null, this);
    }
}
