/*
 * Applies a new query string to the view model's message state. The current SearchLocationUiState
 * is copied with the query, its existing result items and placeholder text, true as the third
 * argument and null as the fourth, and then written back. The body never suspends and returns
 * Unit.
 */
package app.search.ui;

import com.jalbenia.tech.location.search.SearchLocationViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchQueryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchLocationViewModel model;
    public Object query;

    public SearchQueryLambda(SearchLocationViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object query, Continuation continuation) {
        final SearchQueryLambda coro = new SearchQueryLambda(model, continuation);
        // Stores the query on the new instance instead of passing it to the constructor, so each
        // launch sees its own value.
        coro.query = query;
        return coro;
    }

    @Override
    public final Object invoke(final Object query, final Object continuation) {
        return ((SearchQueryLambda) create((String) query, (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final String query = (String) this.query;
        // A null query leaves the state unchanged.
        if (query != null) {
            final MutableStateFlow messageState = model.getMessageState();
            SearchLocationUiState searchLocationUiState = (SearchLocationUiState) messageState.getValue();
            searchLocationUiState = searchLocationUiState.copy(query, searchLocationUiState.getResultItems(), true, null, searchLocationUiState.getInputFieldPlaceholderText());
            // Setting a new value on the MutableStateFlow notifies its collectors, unless the
            // value equals the current one.
            messageState.setValue(searchLocationUiState);
        }
        return Unit.INSTANCE;
    }
}
