/*
 * Holds the resume state for AnchorSettleCollector.settleAtAnchor: the last result, label bits, a
 * Map and a stage collector.
 */
package app.ui.support;

import java.util.Map;

import continuations.BaseContinuation;
import coroutines.Continuation;
import app.flow.AnchorSettleCollector;

public final class SheetStateContinuation extends BaseContinuation {
    public Object result;
    public int labelBits;
    public Map values;
    public AnchorSettleCollector stage;
    public final AnchorSettleCollector owner;

    public SheetStateContinuation(AnchorSettleCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit makes labelBits negative before the owner receives this continuation again,
        // called with a null first argument.
        this.labelBits |= 0x80000000;
        return this.owner.settleAtAnchor(null, this);
    }
}
