/*
 * Keeps the state of SearchLocationViewModel.loadSearchResults, including a request object. When
 * resumed, it re-enters that method with itself.
 */
package app.search.ui;

import com.jalbenia.tech.location.search.SearchLocationViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchFetchContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final SearchLocationViewModel owner;

    public Object request;

    public SearchFetchContinuation(SearchLocationViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object x) {
        this.result = x;
        // Sets only the sign bit of label, so 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return owner.loadSearchResults(
                this
        );
    }
}
