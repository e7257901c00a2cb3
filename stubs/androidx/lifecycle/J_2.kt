// Adapter for androidx.lifecycle.LifecycleOwner under its short name.
package androidx.lifecycle

typealias J_2 = LifecycleOwner
