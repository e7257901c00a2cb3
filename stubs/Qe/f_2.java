package Qe;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontWeight;

/** Thin adapter: Qe.f_2 is an R8-merged bag (j foundation Image(painter ...), i Font(res, weight, style), R rememberNavController). */
public final class f_2 {
    private f_2() {}

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) */
    public static void j(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha,
                colorFilter, composer, changed, defaults);
    }

    /** rememberNavController(navigators) */
    public static androidx.navigation.NavHostController R(Object[] navigators, Composer composer) {
        androidx.navigation.Navigator[] typed = new androidx.navigation.Navigator[navigators.length];
        for (int i = 0; i < navigators.length; i++) typed[i] = (androidx.navigation.Navigator) navigators[i];
        return androidx.navigation.compose.NavHostControllerKt.rememberNavController(typed, composer, 0);
    }

    /** Font(resId, weight, style); mask bit 4 takes the Normal style. */
    public static Font i(int resId, FontWeight weight, int style, int mask) {
        return FontCalls.font(resId, weight, (mask & 4) != 0 ? 0 : style);
    }
}
