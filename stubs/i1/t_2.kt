// Thin adapter: i1.t_2 is androidx.constraintlayout.compose.Measurer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package i1

typealias t_2 = androidx.constraintlayout.compose.Measurer
