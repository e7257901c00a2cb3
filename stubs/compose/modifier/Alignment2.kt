// Adapter: compose-ui's Alignment under the short name compose.modifier.Alignment2 (Alignment2.Center ...).
package compose.modifier

typealias Alignment2 = androidx.compose.ui.Alignment
