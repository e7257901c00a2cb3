/*
 * Keeps the state of SearchLocationViewModel.refreshLocations, including a LocationResult, a
 * loading flag and a model. When resumed, it re-enters that method with false and itself.
 */
package app.search.ui;

import app.location.LocationResult;
import com.jalbenia.tech.location.search.SearchLocationViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchStepContinuation extends ContinuationImpl {

    public int label;
    public LocationResult query;
    public boolean isLoading;
    public SearchLocationViewModel model;
    public Object result;
    public final SearchLocationViewModel owner;

    public SearchStepContinuation(SearchLocationViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; lower bits such as 2 remain, giving 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.refreshLocations(
                false,
                this
        );
    }
}
