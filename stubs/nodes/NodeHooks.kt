// Thin adapter: nodes.NodeHooks are Compose ui's ComposeUiNode companion members a compiled layout
// call uses: the node constructor and the measure-policy, locals and compound-key setters.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package nodes

import androidx.compose.ui.node.ComposeUiNode

object NodeHooks {
    @JvmField val createNode: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
}
