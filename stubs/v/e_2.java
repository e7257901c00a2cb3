// Adapter of the short name v.e_2 (v = androidx.collection): ArrayMap (the compiled DAO code
// creates it from Java, so it is a class); its size y is in e_2.kt.
package v;

import androidx.collection.ArrayMap;

public class e_2<K, V> extends ArrayMap<K, V> {
    public e_2() {
        super();
    }

    public e_2(ArrayMap<K, V> map) {
        super(map);
    }
}
