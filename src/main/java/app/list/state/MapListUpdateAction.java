/*
 * A coroutine step that hands a new item list to the view model and then derives a screen state
 * from that list and a ListUiState. invoke makes a fresh copy through create and runs it with Unit
 * at once, and the body never returns COROUTINE_SUSPENDED. A non-empty list gives FullState; an
 * empty list gives one of four outcomes, chosen by load status and error type. The chosen state is
 * passed to filtersFlow.
 */
package app.list.state;

import Hh.Unit;
import Lh.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Nh.SuspendLambda;
import app.flow.ErrorResultState;
import app.flow.ListUiState;
import app.flow.ResultState;
import app.ui.compose4.ComposeUiUtils;
import com.jalbenia.tech.mapnlist.MapAndListViewModel;
import fi.CoroutineScope;
import ii.F0_2;

import java.net.UnknownHostException;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class MapListUpdateAction extends SuspendLambda implements Function2 {

    public final ListUiState state;
    public final MapAndListViewModel viewModel;
    public final ArrayList items;

    public MapListUpdateAction(MapAndListViewModel viewModel, ArrayList items, ListUiState state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.items = items;
        this.state = state;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new MapListUpdateAction(viewModel, items, state, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        MapListUpdateAction screenContentSubmit = (MapListUpdateAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.a;
        screenContentSubmit.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUiUtils.throwIfFailure(obj);
        // Items are handed over first, so this happens on every run, even when the list is empty.
        viewModel.itemsFlow.k(items);

        Object awardResponse2 = null;
        if (items.isEmpty()) {
            boolean z = state.isLoaded;

            // Empty and not yet loaded gives ActivityBackLambda.a, whatever the result holds.
            if (!z) {
                awardResponse2 = ActivityBackLambda.a;
            } else {
                ResultState resultState = state.result;
                // Empty after loading: an ErrorResultState is split by error type, and any other
                // result gives BasketItemAdapter.a.
                if (resultState instanceof ErrorResultState) {
                    Throwable th = ((ErrorResultState) resultState).error;
                    // An UnknownHostException, which java.net throws when a host name cannot be
                    // resolved, maps to ParsedTag.a; any other error becomes a FetchError carrying
                    // its message.
                    if (th instanceof UnknownHostException) {
                        awardResponse2 = ParsedTag.a;
                    } else {
                        String str = "";
                        String message = th.getMessage();
                        // A null message is replaced by the empty string, so FetchError always
                        // receives a non-null text.
                        if (message == null) {
                            message = str;
                        }
                        awardResponse2 = new FetchError(message);
                    }
                } else {
                    awardResponse2 = BasketItemAdapter.a;
                }
            }
        } else {
            boolean z2 = state.isLoaded;
            // Example: three items with isLoaded false give FullState(true); with isLoaded true
            // they give FullState(false).
            awardResponse2 = new FullState(!z2);
        }
        F0_2 mapListDelegate = viewModel.filtersFlow;
        // getClass() throws NullPointerException here if filtersFlow is null, before l is reached.
        mapListDelegate.getClass();
        mapListDelegate.l(null, awardResponse2);
        return Unit.a;
    }
}
