package Q6;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Thin adapter: Q6.d_2 is an R8-merged bag; M/L = stringResource(id[, args]), z = NavGraphBuilder.composable. */
public final class d_2 {
    private d_2() {}

    public static String M(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** NavGraphBuilder.composable(route, arguments, content); mask bit 2 leaves the arguments empty. */
    public static void z(androidx.navigation.NavGraphBuilder builder, String route, java.util.List arguments, Object content, int mask) {
        NavGraphCalls.composable(builder, route, (mask & 2) != 0 ? null : arguments, content);
    }

    public static String L(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }
}
