package Wh;

/**
 * Thin adapter: Wh.a_2 is an R8-merged bag of kotlin top-level functions (OBFUSCATED-MAP.md);
 * X = kotlin.ResultKt.throwOnFailure, as the decompiled suspend lambdas call it from Java.
 */
public final class a_2 {
    private a_2() {
    }

    public static void X(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
