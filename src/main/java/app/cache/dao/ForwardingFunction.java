/*
 * Wraps one of four DAO methods as a Kotlin Function1 that takes only a continuation. The DAO, a
 * parent value and a list are captured when the object is built. invoke passes them, plus the
 * continuation, to the static method picked by $id and returns whatever that method returns.
 */
package app.cache.dao;

import java.util.ArrayList;
import java.util.List;

import app.basket4.DbBasketEntity;
import kotlin.jvm.functions.Function1;

// Forwards a continuation to the DAO transaction selected by $id.
public final class ForwardingFunction implements Function1 {
    public final int $id;
    public final Object $dao;
    public final Object $parentId;
    public final List $value;

    /**
     * This constructor always selects case 2, NestedLabel.mergeSimilarLinks, with the first list
     * as the parent value.
     */
    public ForwardingFunction(NestedLabel dao, String key, ArrayList parentId, ArrayList value) {
        this.$id = 2;
        this.$dao = dao;
        this.$parentId = parentId;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 3 read $parentId as a String, case 1 as a DbBasketEntity and case 2 as an
        // ArrayList; a mismatch throws ClassCastException. Any $id other than 0, 1 or 2 reaches
        // ParentItemsDao.mergeWithDb.
        int id = this.$id;
        Lh.d_2 continuation = (Lh.d_2) obj;
        switch (id) {
            case 0:
                return AvailabilityDao.replaceForParent((AvailabilityDao) this.$dao, (String) this.$parentId, this.$value, continuation);
            case 1:
                return BasketDao.mergeSimilarLinks((BasketDao) this.$dao, (DbBasketEntity) this.$parentId, (ArrayList) this.$value, continuation);
            case 2:
                return NestedLabel.mergeSimilarLinks((NestedLabel) this.$dao, (ArrayList) this.$parentId, (ArrayList) this.$value, continuation);
            default:
                return ParentItemsDao.mergeWithDb((ParentItemsDao) this.$dao, (String) this.$parentId, this.$value, continuation);
        }
    }

    public ForwardingFunction(Object obj, Object value, List list, int i) {
        this.$id = i;
        this.$dao = obj;
        this.$parentId = value;
        this.$value = list;
    }
}
