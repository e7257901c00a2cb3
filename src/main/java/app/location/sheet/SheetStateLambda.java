/*
 * Classifies a bottom sheet's position from its anchor offsets, stores that position in sheetState
 * and keeps the view model's loading value in line with whether the sheet is collapsed. Nothing
 * happens until the peek height and the expanded anchor are both above zero. A change of loading
 * is pushed only when a previous position exists, differs from the new one and the new one is not
 * Settling. The new position, Settling included, is stored on every run that passes the guards.
 */
package app.location.sheet;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.jalbenia.tech.location.LocationSinglePaneViewModel;

import ii.F0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SheetStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FloatState $collapsedAnchor;
    public final FloatState $expandedAnchor;
    public final FloatState $halfExpandedAnchor;
    public final MutableState $sheetState;
    public final float $sheetStatePeekHeightPx;
    public final LocationSinglePaneViewModel $this_apply;

    public SheetStateLambda(float f, LocationSinglePaneViewModel locationSinglePaneViewModel, FloatState expandedAnchor, FloatState halfExpandedAnchor, FloatState collapsedAnchor, MutableState sheetState, Continuation completion) {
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
        if (peekHeightPx > 0.0f) {
            float peekHeight = LocationSinglePaneKt.peekHeight;
            MutableFloatState expanded = (MutableFloatState) this.$expandedAnchor;
            if (expanded.getFloatValue() > 0.0f) {
                MutableFloatState halfExpanded = (MutableFloatState) this.$halfExpandedAnchor;
                // Derive the sheet value from where the anchors currently sit
                SheetPosition sheetValue;
                // Checks run in this order with exact float equality: half 400, peek 200 and
                // expanded 600 give HalfExpanded even when 400 is at or below the collapsed
                // anchor; half 600, expanded 600, peek 200 and collapsed 100 give Expanded; values
                // off by a fraction of a pixel fall through to Settling.
                if (halfExpanded.getFloatValue() + peekHeightPx == expanded.getFloatValue()) {
                    sheetValue = SheetPosition.HalfExpanded;
                } else if (halfExpanded.getFloatValue() <= ((MutableFloatState) this.$collapsedAnchor).getFloatValue()) {
                    sheetValue = SheetPosition.Collapsed;
                } else if (halfExpanded.getFloatValue() == expanded.getFloatValue()) {
                    sheetValue = SheetPosition.Expanded;
                } else {
                    sheetValue = SheetPosition.Settling;
                }
                MutableState sheetState = this.$sheetState;
                // The first stored value (previous null) and Settling values never touch loading,
                // so a passing Settling state does not flip it.
                if (sheetState.getValue() != null && sheetValue != sheetState.getValue() && sheetValue != SheetPosition.Settling) {
                    boolean collapsed = sheetValue == SheetPosition.Collapsed;
                    LocationSinglePaneViewModel viewModel = this.$this_apply;
                    // Example: moving from Expanded to Collapsed while isLoading() is false gives
                    // collapsed true, which differs, so Boolean true is handed to loading.l;
                    // moving to Expanded while not loading changes nothing.
                    if (viewModel.isLoading() != collapsed) {
                        Boolean bool = collapsed;
                        F0_2 loading = viewModel.loading;
                        loading.l(null, bool);
                    }
                }
                // Stored only after the comparison above, which needs the previous value.
                sheetState.setValue(sheetValue);
            }
        }
        return Unit.INSTANCE;
    }
}
