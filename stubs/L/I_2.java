package L;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** Thin adapter: L.I_2 is PagerStateKt; a(initialPage, pageCount, composer, defaults) is rememberPagerState. */
public final class I_2 {
    private I_2() {}

    public static PagerState a(int initialPage, Function0 pageCount, Composer composer, int defaults) {
        return androidx.compose.foundation.pager.PagerStateKt.rememberPagerState((defaults & 1) != 0 ? 0 : initialPage, 0f, pageCount, composer, 0, 0);
    }
}
