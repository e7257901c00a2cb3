package suspending;

/**
 * Thin adapter: suspending.BaseContinuation is a renamed spelling of Kotlin's
 * kotlin.coroutines.jvm.internal.ContinuationImpl, the base of the decompiled continuation classes
 * of app.cache.dao (Java can't see a Kotlin typealias).
 */
public abstract class BaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BaseContinuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
