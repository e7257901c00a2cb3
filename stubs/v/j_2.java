// Adapter of the short name v.j_2 (v = androidx.collection): LongSparseArray, the relation maps keyed
// by a row id that the compiled DAO code hands its loaders.
package v;

import androidx.collection.LongSparseArray;

public class j_2<V> extends LongSparseArray<V> {
    public j_2() {
        super();
    }
}
