package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Thin adapter: NodeSetters names the members of ComposeUiNode.Companion that compiled-form layout
 * code hands to the composer (the node constructor and the Updater setters), under the several
 * spellings the code uses; each is the real library value. The node type is internal to Compose,
 * so they are typed on Object (as H0.i_2 does).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NodeSetters {
    private NodeSetters() {}

    public static final Function0<Object> CONSTRUCTOR = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function0<Object> constructor = CONSTRUCTOR;
    public static final Function0<Object> Constructor = CONSTRUCTOR;
    public static final Function0<Object> nodeFactory = CONSTRUCTOR;

    public static final Function2<Object, Object, Unit> SET_MEASURE_POLICY = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> setMeasurePolicy = SET_MEASURE_POLICY;
    public static final Function2<Object, Object, Unit> SetMeasurePolicy = SET_MEASURE_POLICY;

    public static final Function2<Object, Object, Unit> SET_LOCALS = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> setLocals = SET_LOCALS;
    public static final Function2<Object, Object, Unit> setLocalMap = SET_LOCALS;
    public static final Function2<Object, Object, Unit> SetCompositionLocals = SET_LOCALS;

    public static final Function2<Object, Integer, Unit> SET_KEY_HASH = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<Object, Integer, Unit> setCompositeKeyHash = SET_KEY_HASH;
    public static final Function2<Object, Integer, Unit> SetKeyHash = SET_KEY_HASH;

    public static final Function2<Object, Object, Unit> SET_DENSITY = (Function2) ComposeUiNode.Companion.getSetDensity();
    public static final Function2<Object, Object, Unit> SET_LAYOUT_DIRECTION = (Function2) ComposeUiNode.Companion.getSetLayoutDirection();
}
