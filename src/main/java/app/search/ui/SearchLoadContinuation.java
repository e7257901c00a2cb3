/*
 * Keeps the state of SearchLocationViewModel.handleSearchResult across suspensions, including a
 * model and a LocationResult. On resume it re-enters that method with a null first argument and
 * itself.
 */
package app.search.ui;

import app.location.LocationResult;
import com.jalbenia.tech.location.search.SearchLocationViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchLoadContinuation extends ContinuationImpl {

    public int label;
    public SearchLocationViewModel model;
    public Object result;
    public final SearchLocationViewModel owner;

    public LocationResult query;

    public SearchLoadContinuation(SearchLocationViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object y) {
        this.result = y;
        // Only the sign bit changes, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.handleSearchResult(
                null,
                this
        );
    }
}
