package w0;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Thin adapter: w0.K_2 is an R8 outline holder (OBFUSCATED-MAP.md, "w0.K_2"). */
public final class K_2 {
    private K_2() {}

    /** updateRememberedValue(hash) then apply(hash, setter). */
    @SuppressWarnings("unchecked")
    public static void k(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /** four end(isNode) calls. */
    public static void n(Composer composer, boolean a, boolean b, boolean d, boolean e) {
        a0.q_2.end(composer, a);
        a0.q_2.end(composer, b);
        a0.q_2.end(composer, d);
        a0.q_2.end(composer, e);
    }

    /** hashCode step: (hash + Boolean.hashCode(value)) * multiplier. */
    public static int e(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** hashCode step: (Long.hashCode(value) + hash) * multiplier. */
    public static int f(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }
}
