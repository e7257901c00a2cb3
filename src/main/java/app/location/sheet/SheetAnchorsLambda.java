/*
 * Publishes the drag anchors of a bottom sheet into anchorsState: invokeSuspend builds a map from
 * anchor offset to the fraction it stands for and stores it with setValue. invoke creates a fresh
 * instance bound to the same captured values and runs it immediately.
 */
package app.location.sheet;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SheetAnchorsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float $start;
    public final FloatState $anchor;
    public final MutableState $anchorsState;

    public SheetAnchorsLambda(float f, FloatState anchor, MutableState anchorsState, Continuation completion) {
        super(2, completion);
        this.$start = f;
        this.$anchor = anchor;
        this.$anchorsState = anchorsState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SheetAnchorsLambda(this.$start, this.$anchor, this.$anchorsState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SheetAnchorsLambda lambda = (SheetAnchorsLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Anchor offsets mapped to the fraction they stand for
        Pair[] anchors = new Pair[3];
        anchors[0] = new Pair(new Float(0.0f), new Float(1.0f));
        anchors[1] = new Pair(new Float(this.$start), new Float(0.75f));
        float peekHeight = LocationSinglePaneKt.peekHeight;
        // The third offset is read from $anchor on each run, so each run picks up its current
        // value; the cast requires $anchor to be a MutableFloatState.
        anchors[2] = new Pair(new Float(((MutableFloatState) this.$anchor).getFloatValue()), new Float(0.0f));
        // mapOf keeps the last pair for a repeated key, so if $start is 0 the map holds only two
        // entries, with 0 mapped to 0.75 instead of 1.0.
        Map map = kotlin.collections.MapsKt.mapOf(anchors);
        this.$anchorsState.setValue(map);
        return Unit.INSTANCE;
    }
}
