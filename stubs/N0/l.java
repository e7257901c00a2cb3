package N0;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Thin adapter: N0.l is SemanticsModifierKt; a = semantics(modifier, mergeDescendants, properties). */
public final class l {
    private l() {}

    public static Modifier a(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return androidx.compose.ui.semantics.SemanticsModifierKt.semantics(modifier, mergeDescendants, properties);
    }
}
