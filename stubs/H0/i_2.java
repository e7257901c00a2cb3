package H0;

import androidx.compose.ui.node.ComposeUiNode;

/** Thin adapter: H0.i_2 is ComposeUiNode.Companion (b Constructor, f SetMeasurePolicy, e SetResolvedCompositionLocals, i SetCompositeKeyHash). */
public final class i_2 {
    private i_2() {}

    public static final kotlin.jvm.functions.Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final kotlin.jvm.functions.Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final kotlin.jvm.functions.Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final kotlin.jvm.functions.Function2 i = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
