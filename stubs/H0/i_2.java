package H0;

import androidx.compose.ui.node.ComposeUiNode;

/** Thin adapter: H0.i_2 is ComposeUiNode.Companion (b Constructor, f SetMeasurePolicy, e SetResolvedCompositionLocals, i SetCompositeKeyHash).
 * The node type is internal to Compose, so the setters are typed on Object for Kotlin callers' inference. */
public final class i_2 {
    private i_2() {}

    public static final kotlin.jvm.functions.Function0<Object> b = (kotlin.jvm.functions.Function0) ComposeUiNode.Companion.getConstructor();
    public static final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> f = (kotlin.jvm.functions.Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> e = (kotlin.jvm.functions.Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final kotlin.jvm.functions.Function2<Object, Integer, kotlin.Unit> i = (kotlin.jvm.functions.Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
}
