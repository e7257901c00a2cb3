package app.location.sheet;

import a0.V;
import a0.W_2;
import a0.Z_2;

import com.jalbenia.tech.location.LocationSinglePaneViewModel;

import ii.F0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SheetStateLambda extends SuspendLambda implements Function2 {
    public final V $collapsedAnchor;
    public final V $expandedAnchor;
    public final V $halfExpandedAnchor;
    public final W_2 $sheetState;
    public final float $sheetStatePeekHeightPx;
    public final LocationSinglePaneViewModel $this_apply;

    public SheetStateLambda(float f, LocationSinglePaneViewModel locationSinglePaneViewModel, V expandedAnchor, V halfExpandedAnchor, V collapsedAnchor, W_2 sheetState, Continuation completion) {
        super(2, completion);
        this.$sheetStatePeekHeightPx = f;
        this.$this_apply = locationSinglePaneViewModel;
        this.$expandedAnchor = expandedAnchor;
        this.$halfExpandedAnchor = halfExpandedAnchor;
        this.$collapsedAnchor = collapsedAnchor;
        this.$sheetState = sheetState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SheetStateLambda(this.$sheetStatePeekHeightPx, this.$this_apply, this.$expandedAnchor, this.$halfExpandedAnchor, this.$collapsedAnchor, this.$sheetState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SheetStateLambda lambda = (SheetStateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        float peekHeightPx = this.$sheetStatePeekHeightPx;
        // With a peek height of zero, half plus peek equals expanded whenever half equals
        // expanded. Every Expanded sheet would then read as HalfExpanded, so nothing runs until
        // the peek height is positive.
        if (peekHeightPx > 0.0f) {
            float peekHeight = LocationSinglePaneKt.peekHeight;
            Z_2 expanded = (Z_2) this.$expandedAnchor;
            // An expanded offset of zero or less leaves the stored sheet value unchanged.
            if (expanded.k() > 0.0f) {
                Z_2 halfExpanded = (Z_2) this.$halfExpandedAnchor;
                // Derive the sheet value from where the anchors currently sit
                SheetValue sheetValue;
                // Order matters: Collapsed is tested before Expanded, so a half anchor at or below
                // collapsed wins. With peek 100, half 400 and expanded 500, this gives
                // HalfExpanded.
                if (halfExpanded.k() + peekHeightPx == expanded.k()) {
                    sheetValue = SheetValue.HalfExpanded;
                } else if (halfExpanded.k() <= ((Z_2) this.$collapsedAnchor).k()) {
                    sheetValue = SheetValue.Collapsed;
                } else if (halfExpanded.k() == expanded.k()) {
                    sheetValue = SheetValue.Expanded;
                } else {
                    // Any position between anchors counts as Settling, and Settling never changes
                    // loading below.
                    sheetValue = SheetValue.Settling;
                }
                W_2 sheetState = this.$sheetState;
                // Skipped while the stored value is null, when the value is unchanged, and while
                // settling, so loading flips only on a settled transition.
                if (sheetState.getValue() != null && sheetValue != sheetState.getValue() && sheetValue != SheetValue.Settling) {
                    boolean collapsed = sheetValue == SheetValue.Collapsed;
                    LocationSinglePaneViewModel viewModel = this.$this_apply;
                    // loading mirrors collapsed: true once settled Collapsed, false for any other
                    // settled value. It is written only when it differs.
                    if (viewModel.isLoading() != collapsed) {
                        Boolean bool = collapsed;
                        F0_2 loading = viewModel.loading;
                        loading.l(null, bool);
                    }
                }
                // Stored even when Settling or on the first pass, so the next run compares against
                // it.
                sheetState.setValue(sheetValue);
            }
        }
        return Unit.INSTANCE;
    }
}
