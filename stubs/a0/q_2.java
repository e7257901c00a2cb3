package a0;

import androidx.compose.runtime.Composer;

/** Thin adapter: a0.q_2 is an R8 outline of composer calls (OBFUSCATED-MAP.md, "OUTLINEs"). */
public final class q_2 {
    private q_2() {}

    /** end(isNode) then startReplaceableGroup(key), then rememberedValue. */
    public static Object k(Composer composer, boolean isNode, int key) {
        if (isNode) composer.endNode(); else composer.endReplaceableGroup();
        composer.startReplaceableGroup(key);
        return composer.rememberedValue();
    }

    /** three end(isNode) calls. */
    public static void v(Composer composer, boolean a, boolean b, boolean c) {
        end(composer, a);
        end(composer, b);
        end(composer, c);
    }

    public static void end(Composer composer, boolean isNode) {
        if (isNode) composer.endNode(); else composer.endReplaceableGroup();
    }
}
