package app.location.sheet;

import a0.V;
import a0.W_2;
import a0.Z_2;

import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SheetAnchorsLambda extends SuspendLambda implements Function2 {
    public final float $start;
    public final V $anchor;
    public final W_2 $anchorsState;

    public SheetAnchorsLambda(float f, V anchor, W_2 anchorsState, Continuation completion) {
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
        // For example, with $start 300 and the anchor at 800, the map becomes 0 to 1.0, 300 to
        // 0.75 and 800 to 0.0.
        anchors[0] = new Pair(new Float(0.0f), new Float(1.0f));
        anchors[1] = new Pair(new Float(this.$start), new Float(0.75f));
        float peekHeight = LocationSinglePaneKt.peekHeight;
        // The anchor offset is read on each run, so running again picks up a moved anchor.
        anchors[2] = new Pair(new Float(((Z_2) this.$anchor).k()), new Float(0.0f));
        Map map = Ih.D_2.f0(anchors);
        // The whole map is replaced at once, so readers never see a partial set of anchors.
        this.$anchorsState.setValue(map);
        return Unit.INSTANCE;
    }
}
