// Thin adapter: modifier.NodeBase is the humanized name of androidx.compose.ui.Modifier.Node.
package modifier

typealias NodeBase = androidx.compose.ui.Modifier.Node
