// Adapter of the name collection.ArrayMap: androidx.collection.ArrayMap as the first commit's
// compiled relation loaders (PerkDao, PerkRelationDao) use it: keySet() is the key view that
// names its map (KeySetView), and new ArrayMap(capacity).
package collection;

public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
    public ArrayMap(int capacity) {
        super(capacity);
    }

    @Override
    public KeySetView<K> keySet() {
        return new KeySetView<>(this, super.keySet());
    }
}
