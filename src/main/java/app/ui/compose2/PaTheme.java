/*
 * Supplies theme colours to composables. A mutable static flag chooses between a light value from
 * SearchDispatchers and the dark PaColorScheme created once when the class loads. Each getter
 * wraps its read in a replaceable group under its own key.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

public final class PaTheme {
    public static final PaTheme INSTANCE = new PaTheme();
    /**
     * It is a plain static field rather than Compose state, so changing it has no effect until
     * something recomposes a caller of these getters.
     */
    public static boolean useDarkColors;
    public static PaColorScheme darkColors;

    static {
        PaColorScheme paColorScheme = new PaColorScheme();
        darkColors = paColorScheme;
    }

    public static long getBackgroundColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceableGroup(1899199857);
        long value = !useDarkColors ? SearchDispatchers.lightBackground : darkColors.getPrimary(composerImpl, 0);
        composerImpl.endReplaceableGroup();
        return value;
    }

    public static long getAccentColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceableGroup(-1859246592);
        long result = darkColors.getTertiary(composerImpl, 0);
        composerImpl.endReplaceableGroup();
        return result;
    }

    /**
     * Later steps override earlier ones: the result starts as fallback, mask bit 2 swaps in the
     * text colour, and useBackground then replaces it with the background. For example, mask 2
     * without background gives the text colour, mask 0 gives fallback, and useBackground gives the
     * background whatever the mask.
     */
    public static long resolveColor(int mask, long fallback, Composer composer, boolean useBackground) {
        Composer composerImpl = composer;
        long result = fallback;
        composerImpl.startReplaceableGroup(-89834134);
        if ((mask & 2) != 0) {
            result = SearchDispatchers.textColor(composerImpl);
        }
        if (useBackground) {
            if (useDarkColors) {
                result = darkColors.getPrimary(composerImpl, 0);
            } else {
                result = SearchDispatchers.lightBackground;
            }
        }
        composerImpl.endReplaceableGroup();
        return result;
    }
}
