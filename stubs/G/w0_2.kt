// Thin adapter: G.w0_2 is foundation.layout's WindowInsets (a scaffold's content insets).
package G

typealias w0_2 = androidx.compose.foundation.layout.WindowInsets
