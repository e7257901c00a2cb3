/*
 * Resumes fetchLocationSuspend for a LocationSinglePaneViewModel: invokeSuspend stores the
 * incoming result, sets the sign bit of label and calls the function again with the view model
 * captured at construction, null as its middle argument and this same continuation.
 */
package app.location.sheet;

import com.jalbenia.tech.location.LocationSinglePaneViewModel;

import kotlin.Pair;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationRefreshContinuation extends ContinuationImpl {
    public LocationSinglePaneViewModel L$0;
    public Pair L$1;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    public final LocationSinglePaneViewModel this$0;

    public LocationRefreshContinuation(LocationSinglePaneViewModel locationSinglePaneViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = locationSinglePaneViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The view model passed here is this$0, not whatever is held in L$0.
        return FetchLocationSuspendLambdaKt.fetchLocationSuspend(this.this$0, null, this);
    }
}
