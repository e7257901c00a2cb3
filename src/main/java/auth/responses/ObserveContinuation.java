/*
 * Continuation for a suspended SearchDispatchers.observe call; on resume it stores the result,
 * sets label's sign bit and calls observe again with itself.
 */
package auth.responses;

import stdlib.Result;
import intrinsics.CoroutineSingletons;
import coroutines.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SearchDispatchers searchDispatchers;

    public ObserveContinuation(SearchDispatchers searchDispatchers, ContinuationImpl continuation) {
        super(continuation);
        this.searchDispatchers = searchDispatchers;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object observeResult = this.searchDispatchers.observe(null, this);
        // The suspension marker passes through unchanged; any other value is wrapped in a Result.
        return observeResult == CoroutineSingletons.COROUTINE_SUSPENDED ? observeResult : new Result(observeResult);
    }
}
