// Adapter of the name the compiled DAOs give androidx.collection.ArrayMap (the relation maps keyed by id).
package app.collection

typealias KeyArrayMap<K, V> = androidx.collection.ArrayMap<K, V>
