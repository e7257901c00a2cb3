package Lh;

/** Thin adapter: Lh.d_2 is kotlin.coroutines.Continuation (OBFUSCATED-MAP.md) as Java sees it. */
public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
