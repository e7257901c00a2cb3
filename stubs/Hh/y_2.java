package Hh;

/**
 * Thin adapter: Hh.y_2 is kotlin.Unit (OBFUSCATED-MAP.md); the compiled Java code returns its
 * instance as {@code Hh.y_2.a}. Java can't see a Kotlin typealias, so this holds Unit.INSTANCE.
 */
public final class y_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private y_2() {
    }
}
