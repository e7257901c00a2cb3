package app.home;

import app.flow.mapping.MappingCollector;

import app.flow.FlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects the upstream through a mapping collector selected by {@code collectorType}.
 */
public final class SwitchingFlow implements Flow {
    public final ii.m0_2 upstream;

    /**
     * Collector type identifier for runtime configuration.
     */
    public final int collectorType;

    /**
     * Creates a flow with the specified upstream and collector type.
     *
     * @param upstream The upstream flow
     * @param collectorType Type identifier for the collector transformation
     */
    public SwitchingFlow(ii.m0_2 upstream, int collectorType) {
        this.upstream = upstream;
        // Fixed at construction, so every collect call on this instance picks the same mapper.
        this.collectorType = collectorType;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The upstream's result is ignored; collection always reports suspension
        switch (collectorType) {
            // Cases 0–4 wrap the collector in FlowMapper and cases 5–8 in MappingCollector. The
            // second constructor argument picks the variant and is passed through unchanged.
            case 0:
                upstream.collect(new FlowMapper(collector, 4), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                upstream.collect(new FlowMapper(collector, 9), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                upstream.collect(new FlowMapper(collector, 10), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                upstream.collect(new FlowMapper(collector, 11), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 4:
                upstream.collect(new FlowMapper(collector, 19), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 5:
                upstream.collect(new MappingCollector(collector, 12), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 6:
                upstream.collect(new MappingCollector(collector, 16), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 7:
                upstream.collect(new MappingCollector(collector, 17), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 8:
                upstream.collect(new MappingCollector(collector, 20), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any collectorType outside 0–8, including negative values, lands here and uses
            // MappingCollector variant 21.
            default:
                upstream.collect(new MappingCollector(collector, 21), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
