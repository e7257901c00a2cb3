// Thin adapter: k0.q_2 is androidx.compose.runtime.snapshots.SnapshotStateList.
package k0

typealias q_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
