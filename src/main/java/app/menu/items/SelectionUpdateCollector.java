/*
 * Keeps the view model's selected order type valid whenever a new list of available OrderType
 * values arrives. If nothing is selected, or the current selection is absent from the list, it
 * writes a copy of the current UserActions into selectionState. That copy's order type is whatever
 * Ih.o_2.G0 returns for the list, and the captured scope is then passed to D_2.i. If the selection
 * is still in the list, nothing changes. create stores the list in items, so invokeSuspend reads
 * the list passed to invoke.
 */
package app.menu.items;

import app.model.OrderType;

import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel;

import fi.D_2;

import ii.F0_2;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SelectionUpdateCollector extends Nh.i_2 implements Function2<Object, Object, Object> {
    public final SelectMenuViewModel viewModel;
    public final kotlinx.coroutines.CoroutineScope flowCollector;
    public Object items;

    public SelectionUpdateCollector(kotlin.coroutines.Continuation continuation, SelectMenuViewModel selectMenuViewModel, kotlinx.coroutines.CoroutineScope coroutineScope) {
        super(2, continuation);
        this.viewModel = selectMenuViewModel;
        this.flowCollector = coroutineScope;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each invocation gets its own instance, so items for one list never leaks into another
        // run.
        SelectionUpdateCollector selectionUpdateCollector = new SelectionUpdateCollector(continuation, this.viewModel, this.flowCollector);
        selectionUpdateCollector.items = obj;
        return selectionUpdateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SelectionUpdateCollector) create((List) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Hh.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        List list = (List) this.items;
        SelectMenuViewModel selectMenuViewModel = this.viewModel;
        // The selection is read only for this decision; each copy below reads selectionState again
        // as its starting value.
        OrderType orderType = ((UserActions) selectMenuViewModel.selectionState.getValue()).selectedOrderFun;
        F0_2 mutableStateFlow = selectMenuViewModel.selectionState;
        kotlinx.coroutines.CoroutineScope coroutineScope = this.flowCollector;
        // Example with list [A, B]: a null selection updates, selection B keeps B, and selection C
        // updates. Every update also passes the scope to D_2.i.
        if (orderType == null) {
            UserActions userActionsA = UserActions.copy((UserActions) mutableStateFlow.getValue(), (OrderType) Ih.o_2.G0(list), null, 2);
            mutableStateFlow.getClass();
            mutableStateFlow.l(null, userActionsA);
            D_2.i(coroutineScope, null);
        } else if (!list.contains(orderType)) {
            UserActions userActionsA2 = UserActions.copy((UserActions) mutableStateFlow.getValue(), (OrderType) Ih.o_2.G0(list), null, 2);
            mutableStateFlow.getClass();
            mutableStateFlow.l(null, userActionsA2);
            D_2.i(coroutineScope, null);
        }
        return Hh.y_2.a;
    }
}
