/*
 * Packages a DAO, a feature type, a pair, several lists and a flag so that a later call that
 * supplies only a coroutine continuation can run BusinessRelationDao.replaceOrderSettings on them;
 * invoke adds no logic of its own and hands back whatever that static call returns.
 */
package app.cache.dao;

import app.filters.FeatureType;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BusinessSyncLambda implements Function1 {

    public final BusinessRelationDao repo;

    public final FeatureType scope;

    public final kotlin.Pair filter;

    public final List list1;

    public final ArrayList list2;

    public final List list3;

    public final boolean flag;

    public BusinessSyncLambda(BusinessRelationDao dao, FeatureType scope, kotlin.Pair filter, List list1, List list2, List extra, ArrayList list3, List list4, boolean flag) {
        this.repo = dao;
        this.scope = scope;
        this.filter = filter;
        this.list1 = list1;
        this.list2 = list3;
        this.list3 = list4;
        this.flag = flag;
    }

    /**
     * The argument must be a Continuation, otherwise the cast throws ClassCastException; the
     * stored values reach replaceOrderSettings in field order, scope, filter and list1 first, then
     * list2, list3 and the flag.
     */
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        BusinessRelationDao dao = this.repo;
        ArrayList arrayList = this.list2;
        List list = this.list3;
        boolean flag = this.flag;

        return BusinessRelationDao.replaceOrderSettings(dao, this.scope, this.filter, this.list1, arrayList, list, flag, continuation);
    }
}
