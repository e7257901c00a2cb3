package a0;

/** Thin adapter: a0.k_2 is Composer.Companion; `a` is its Empty sentinel. */
public final class k_2 {
    private k_2() {}

    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();
}
