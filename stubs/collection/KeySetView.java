// Adapter of the name collection.KeySetView: the key set of an ArrayMap (the library's key view)
// with the map it reads under the field name the compiled loaders use (map) and their iterator
// type (KeyIterator).
package collection;

import java.util.AbstractSet;
import java.util.Set;

public final class KeySetView<K> extends AbstractSet<K> {
    public final StringKeyMap map;
    private final Set<K> keys;

    public KeySetView(androidx.collection.ArrayMap<K, ?> source, Set<K> keys) {
        this.keys = keys;
        this.map = new StringKeyMap(source);
    }

    @Override
    public KeyIterator<K> iterator() {
        return new KeyIterator<>(keys.iterator());
    }

    @Override
    public int size() {
        return keys.size();
    }
}
