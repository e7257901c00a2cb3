package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Thin adapter: NodeOps names the same ComposeUiNode.Companion values as NodeSetters, under the spellings of its callers. */
public final class NodeOps {
    private NodeOps() {}

    public static final Function0<Object> constructor = NodeSetters.CONSTRUCTOR;
    public static final Function0<Object> factory = NodeSetters.CONSTRUCTOR;
    public static final Function0<Object> nodeFactory = NodeSetters.CONSTRUCTOR;
    public static final Function2<Object, Object, Unit> setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
    public static final Function2<Object, Object, Unit> setCompositionLocals = NodeSetters.SET_LOCALS;
    public static final Function2<Object, Object, Unit> setLocalMap = NodeSetters.SET_LOCALS;
    public static final Function2<Object, Integer, Unit> setCompositeKeyHash = NodeSetters.SET_KEY_HASH;
    public static final Function2<Object, Integer, Unit> setKeyHash = NodeSetters.SET_KEY_HASH;
}
