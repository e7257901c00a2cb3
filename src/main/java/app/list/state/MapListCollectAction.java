/*
 * A coroutine body bound to a MapAndListViewModel. invoke makes a fresh copy through create, which
 * carries the same view model and ignores the scope argument, and runs invokeSuspend with Unit at
 * once. The body reads the view model's list flow, builds an ii.E_2 and an ii.F_2 from it, and
 * returns Unit without suspending.
 */
package app.list.state;

import Hh.Unit;
import Lh.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Nh.SuspendLambda;
import app.ui.compose4.ComposeUiUtils;
import com.jalbenia.tech.mapnlist.MapAndListViewModel;
import fi.CoroutineScope;
import ii.Flow;

import kotlin.jvm.functions.Function2;

public final class MapListCollectAction extends SuspendLambda implements Function2 {
    public final MapAndListViewModel viewModel;

    public MapListCollectAction(MapAndListViewModel mapAndListViewModel, Continuation<? super MapListCollectAction> continuation) {
        super(2, continuation);
        this.viewModel = mapAndListViewModel;
    }

    public final Object invoke(final Object obj, final Object obj2) {
        // A new instance is created on each call so that every run is tied to the continuation
        // passed in.
        MapListCollectAction mapListCollectAction = (MapListCollectAction)create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.a;
        mapListCollectAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        return new MapListCollectAction(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUiUtils.throwIfFailure(obj);
        // The cast throws ClassCastException if listFragmentLazy yields something other than a
        // Flow.
        Flow listFlow = (Flow)viewModel.listFragmentLazy.getValue();
        ii.E_2 e2 = new ii.E_2(2, null);
        new ii.F_2(Long.MAX_VALUE, null, e2);
        return Unit.a;
    }

}
