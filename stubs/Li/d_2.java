package Li;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/** Thin adapter: Li.d_2 is an R8-merged bag; W = painterResource(id). */
public final class d_2 {
    private d_2() {}

    public static Painter W(Composer composer, int id) {
        return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
