/*
 * Holds the resume state of a suspended MappingCollector.emit call. When resumed, it re-enters
 * emit with itself as the continuation so that emit can carry on.
 */
package app.menus;

import app.flow.mapping.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateL extends ContinuationImpl {

    public Object result;

    public int stateBits;

    public final MappingCollector collector;

    public EmitStateL(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateBits so the re-entered emit can tell this resumption apart
        // from a fresh call.
        this.stateBits |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
