/*
 * Wraps a source flow so that collecting it hands the source a FlowEmitter instead of the
 * downstream collector. That FlowEmitter is built around the collector, the predicate, the empty
 * flag and the logger. Only the completion signal is passed back up.
 */
package app.cluster.flow;

import app.filters.SearchBusinessesParams;

import com.google.android.gms.internal.measurement.F1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;


public final class FilteredFlow implements Flow {
    public final SearchBusinessesParams predicate;
    public final boolean includeEmpty;
    public final Flow source;
    public final F1_2 logger;

    public FilteredFlow(
            Flow source,
            SearchBusinessesParams predicate,
            boolean includeEmpty,
            F1_2 logger) {
        this.source = source;
        this.predicate = predicate;
        this.includeEmpty = includeEmpty;
        this.logger = logger;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each collect call builds its own FlowEmitter, so separate collections never share one.
        Object outcome = source.collect(
                new FlowEmitter(collector, predicate, includeEmpty, logger), continuation);
        // If the source suspended, the COROUTINE_SUSPENDED marker is returned so the caller
        // suspends too. Any other completed result is replaced by Unit.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }
}
