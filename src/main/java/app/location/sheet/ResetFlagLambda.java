/*
 * Reacts to a Pair by updating the view model's mapState. When the view model reports loading, it
 * copies the current BottomButtonsBarState with its first field set to true and passes the copy to
 * mapState.l; otherwise nothing changes. invoke builds a fresh instance through create, runs its
 * body at once and returns Unit without awaiting a suspension.
 */
package app.location.sheet;

import app.address.form.BottomButtonsBarState;

import com.jalbenia.tech.location.LocationSinglePaneViewModel;

import ii.F0_2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationSinglePaneViewModel $this_apply;

    public ResetFlagLambda(LocationSinglePaneViewModel locationSinglePaneViewModel, Continuation completion) {
        super(2, completion);
        this.$this_apply = locationSinglePaneViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ResetFlagLambda(this.$this_apply, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Pair or this cast throws ClassCastException; the Pair's
        // contents are never read.
        ResetFlagLambda lambda = (ResetFlagLambda) create((Pair) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result handed in as obj is rethrown here, before mapState is read.
        ResultKt.throwOnFailure(obj);
        LocationSinglePaneViewModel viewModel = this.$this_apply;
        if (viewModel.isLoading()) {
            F0_2 mapState = viewModel.mapState;
            // Only the first field is replaced with true; the other two are kept.
            BottomButtonsBarState current = (BottomButtonsBarState) mapState.getValue();
            BottomButtonsBarState updated = current.copy(true, current.getText(), current.getLocationVisible());
            mapState.l(null, updated);
        }
        return Unit.INSTANCE;
    }
}
