/*
 * A coroutine body that compares a value read through the filter sheet state with the integer held
 * in its u state and writes the Boolean outcome into target. invoke makes a fresh copy through
 * create, which carries the same two references, and runs its body at once with Unit. The body
 * never returns COROUTINE_SUSPENDED: it returns Unit after the optional write.
 */
package app.filter.sheet;

import Hh.Unit;
import L.C_2;
import L.E_2;
import Lh.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Nh.SuspendLambda;
import a0.W_2;
import a0.a0_2;
import app.ui.compose4.ComposeUiUtils;
import fi.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class FilterStateUpdateAction extends SuspendLambda implements Function2 {
    public final W_2 target;

    public final E_2 filterState;
    /**
     * The E_2 argument is stored directly and later read as a C_2.
     */
    public FilterStateUpdateAction(E_2 filterSheetState, W_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.filterState = filterSheetState;
        this.target = mutableState;
    }

    public final Object invoke(Object obj, Object obj2) {
        FilterStateUpdateAction medicareScreen5 = (FilterStateUpdateAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.a;
        medicareScreen5.invokeSuspend(unit);
        return unit;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new FilterStateUpdateAction(filterState, target, continuation);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUiUtils.throwIfFailure(obj);

        C_2 uiState = filterState;
        // target is written only when uiState.k.c() returns true; otherwise it keeps its previous
        // value.
        if (uiState.k.c()) {
            // Strict less-than: if k() gives 3 and u holds 5, true is stored; if both are 5, false
            // is stored.
            Boolean val = ((a0_2) uiState.e.y).k() < ((Number) uiState.u.getValue()).intValue();
            target.setValue(val);
        }

        return Unit.a;
    }
}
