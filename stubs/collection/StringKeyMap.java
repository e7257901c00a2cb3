// Adapter of the name collection.StringKeyMap: the map behind a KeySetView as the compiled
// loaders read it (its size as a field, isEmpty()).
package collection;

public final class StringKeyMap {
    public final int size;

    public StringKeyMap(androidx.collection.SimpleArrayMap<?, ?> map) {
        this.size = map.size();
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
