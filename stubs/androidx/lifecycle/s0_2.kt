// Adapter for androidx.lifecycle.ViewModel under its short name.
package androidx.lifecycle

typealias s0_2 = ViewModel
