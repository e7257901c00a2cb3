/*
 * A Flow whose collect builds a wrapper around the caller's collector, chosen by kind, and
 * collects the stored producer into that wrapper. Kind 0 uses FlowMapper with 14, kind 1 uses
 * TransformingCollector with 9, and every other kind uses TransformingCollector with 18.
 */
package app.list.state;

import Hh.Unit;
import Lh.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow.FlowMapper;
import app.transform.TransformingCollector;
import ii.Flow;
import ii.FlowCollector;
import ji.n_2;

public final class SwitchingFlowCollector implements Flow {
    public final int kind;
    public final n_2 flow;

    /**
     * Parameters come as producer then kind; kind is fixed for the object's lifetime, so every
     * collect call uses the same wrapper type.
     */
    public SwitchingFlowCollector(n_2 producer, int kind) {
        this.kind = kind;
        this.flow = producer;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0: {
                FlowMapper mapper = new FlowMapper(collector, 14);
                Object result = flow.collect(mapper, continuation);
                Unit unit = Unit.a;
                // A non-suspended result is replaced by Unit, so the caller sees either
                // COROUTINE_SUSPENDED or Unit, never the inner return value.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = unit;
                }
                return result;
            }

            case 1: {
                TransformingCollector transformer = new TransformingCollector(collector, 9);
                Object result = flow.collect(transformer, continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = unit;
                }
                return result;
            }
        }

        // Reached for every kind other than 0 and 1, including negative ones: kind 2 or -1 both
        // collect through TransformingCollector(collector, 18).
        TransformingCollector transformer = new TransformingCollector(collector, 18);
        Object result = flow.collect(transformer, continuation);
        Unit unit = Unit.a;
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = unit;
        }
        return result;
    }
}
