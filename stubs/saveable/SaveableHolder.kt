// Thin adapter: saveable.SaveableHolder is the humanized name of
// androidx.compose.runtime.saveable.SaveableStateHolder.
package saveable

typealias SaveableHolder = androidx.compose.runtime.saveable.SaveableStateHolder
