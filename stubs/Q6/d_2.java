package Q6;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Thin adapter: Q6.d_2 is an R8-merged bag; M/L = stringResource(id[, args]). */
public final class d_2 {
    private d_2() {}

    public static String M(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String L(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }
}
