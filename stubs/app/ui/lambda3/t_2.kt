// Thin adapter: app.ui.lambda3.t_2 is constraintlayout-compose's Measurer under a short name (the
// measurer that an inline ConstraintLayout hands to its semantics as design info).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui.lambda3

typealias t_2 = androidx.constraintlayout.compose.Measurer
