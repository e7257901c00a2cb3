// Adapter of the name app.util.ArrayMap: androidx.collection.ArrayMap as v.e_2 (what the DAO
// loaders take), with the capacity constructor the compiled query code calls.
package app.util;

public class ArrayMap<K, V> extends v.e_2<K, V> {
    public ArrayMap(int capacity) {
        super();
        ensureCapacity(capacity);
    }
}
