/*
 * Only eight of Alignment.Companion's values; the library also has End-side ones.
 */
package m0;

import androidx.compose.ui.Alignment;

/** Thin adapter: m0.b_2 is Alignment.Companion (OBFUSCATED-MAP.md member map). */
public final class b_2 {
    private b_2() {}

    public static final Alignment e = Alignment.Companion.getTopStart();
    public static final Alignment A = Alignment.Companion.getCenter();
    public static final Alignment x = Alignment.Companion.getTopCenter();
    public static final Alignment D = Alignment.Companion.getBottomCenter();
    public static final Alignment.Horizontal I = Alignment.Companion.getStart();
    public static final Alignment.Horizontal J = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical F = Alignment.Companion.getTop();
    public static final Alignment.Vertical G = Alignment.Companion.getCenterVertically();
}
