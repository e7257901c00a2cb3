// Adapter of the name the compiled DAOs give androidx.collection.LongSparseArray (relation maps keyed by a row id).
package app.collection

typealias LongKeyArray<V> = androidx.collection.LongSparseArray<V>
