package F0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Thin adapter: F0.Z_2 is an R8-merged bag of androidx.compose.ui.layout functions (OBFUSCATED-MAP.md). */
public final class Z_2 {
    private Z_2() {}

    /** modifierMaterializerOf */
    public static androidx.compose.runtime.internal.ComposableLambda k(Modifier modifier) {
        return (androidx.compose.runtime.internal.ComposableLambda) (Object) androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifier);
    }

    /** MultiMeasureLayout(modifier, content, measurePolicy) */
    public static void a(Modifier modifier, Function2 content, MeasurePolicy measurePolicy, Composer composer, int changed) {
        // The defaults mask is fixed at 0 here, so the modifier is passed on exactly as given and
        // no default replaces it.
        androidx.compose.ui.layout.LayoutKt.MultiMeasureLayout(modifier, content, measurePolicy, composer, changed, 0);
    }

    /** findRootCoordinates */
    public static LayoutCoordinates h(LayoutCoordinates coordinates) {
        return androidx.compose.ui.layout.LayoutCoordinatesKt.findRootCoordinates(coordinates);
    }

    /** onGloballyPositioned */
    public static Modifier l(Modifier modifier, Function1 onGloballyPositioned) {
        return androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onGloballyPositioned);
    }
}
