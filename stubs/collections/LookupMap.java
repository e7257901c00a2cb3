// Adapter of the name collections.LookupMap: the relation-key map the compiled award query
// (PerkSnapshotQueryCallable) fills and hands to the loaders: collection.ArrayMap.
package collections;

public class LookupMap<K, V> extends collection.ArrayMap<K, V> {
    public LookupMap(int capacity) {
        super(capacity);
    }
}
