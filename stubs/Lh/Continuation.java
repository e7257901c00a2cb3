package Lh;

/** Thin adapter: Lh.Continuation is kotlin.coroutines.Continuation (Lh.d_2) as Java sees it. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
