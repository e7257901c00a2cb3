// Thin adapter: a0.k0_2 is the runtime's RecomposeScopeImpl (internal); code uses it as the
// ScopeUpdateScope that endRestartGroup returns (`.d = block` is updateScope, see o_2.kt).
package a0

typealias k0_2 = androidx.compose.runtime.ScopeUpdateScope
