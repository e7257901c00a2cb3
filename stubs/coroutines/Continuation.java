package coroutines;

/** Thin adapter: coroutines.Continuation is kotlin.coroutines.Continuation as the Java code names it. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
