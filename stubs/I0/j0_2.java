package I0;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** Thin adapter: I0.j0_2 is ui.platform CompositionLocalsKt (e LocalDensity, f LocalFocusManager, q LocalSoftwareKeyboardController, k LocalLayoutDirection). */
public final class j0_2 {
    private j0_2() {}

    public static final ProvidableCompositionLocal e = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal f = CompositionLocalsKt.getLocalFocusManager();
    public static final ProvidableCompositionLocal q = CompositionLocalsKt.getLocalSoftwareKeyboardController();
    public static final ProvidableCompositionLocal k = CompositionLocalsKt.getLocalLayoutDirection();
}
