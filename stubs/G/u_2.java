package G;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Thin adapter: G.u_2 is BoxKt; c = rememberBoxMeasurePolicy, a = Box(modifier). */
public final class u_2 {
    private u_2() {}

    public static MeasurePolicy c(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        // The changed bits are fixed at 0, so remember always compares alignment and
        // propagateMinConstraints.
        return androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, changed);
    }
}
