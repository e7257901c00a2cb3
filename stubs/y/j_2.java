package y;

import androidx.compose.runtime.Composer;

/** Thin adapter: y.j_2 is an R8 outline: two startReplaceableGroup calls, then rememberedValue. */
public final class j_2 {
    private j_2() {}

    public static Object b(Composer composer, int key1, int key2) {
        composer.startReplaceableGroup(key1);
        composer.startReplaceableGroup(key2);
        return composer.rememberedValue();
    }
}
