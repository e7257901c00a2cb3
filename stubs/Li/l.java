package Li;

import androidx.compose.runtime.Composer;

/** Thin adapter: Li.l is an R8-merged bag; A = dimensionResource(id) in dp, w = closeFinally. */
public final class l {
    private l() {}

    public static float A(Composer composer, int id) {
        return androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }

    public static void w(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
