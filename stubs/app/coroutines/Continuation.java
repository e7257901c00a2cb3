package app.coroutines;

/**
 * Thin adapter: app.coroutines.Continuation is a renamed spelling of Kotlin's
 * kotlin.coroutines.jvm.internal.ContinuationImpl, the base of the decompiled continuation classes
 * (Java can't see a Kotlin typealias).
 */
public abstract class Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Continuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
