package G;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Thin adapter: G.f_2 is an R8-merged bag of foundation.layout functions (b Spacer, n/m/l window-insets paddings). */
public final class f_2 {
    private f_2() {}

    public static void b(Composer composer, Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    /** navigationBarsPadding */
    public static Modifier n(Modifier modifier) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }

    /** statusBarsPadding */
    public static Modifier m(Modifier modifier) {
        return WindowInsetsPadding_androidKt.statusBarsPadding(modifier);
    }

    /** imePadding */
    public static Modifier l(Modifier modifier) {
        return WindowInsetsPadding_androidKt.imePadding(modifier);
    }
}
