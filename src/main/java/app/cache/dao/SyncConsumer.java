/*
 * Adapts the DAO's three bulk loaders to a one-argument function. The argument is cast to
 * LookupMap and handed to loadMerchants for kind 0, loadPerks for kind 1 and loadPerkActivations
 * for any other kind, and VoidResult.INSTANCE is returned.
 */
package app.cache.dao;

import collections.LookupMap;
import kotlin.jvm.functions.Function1;
import results.VoidResult;

public final class SyncConsumer implements Function1 {
    public final int consumerKind;
    public final PerkRelationDao dao;

    public SyncConsumer(PerkRelationDao perkRelationDao, int consumerKind) {
        this.consumerKind = consumerKind;
        this.dao = perkRelationDao;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.consumerKind) {
            case 0:
                this.dao.loadMerchants((LookupMap) obj);
                return VoidResult.INSTANCE;
            case 1:
                this.dao.loadPerks((LookupMap) obj);
                return VoidResult.INSTANCE;
            default:
                this.dao.loadPerkActivations((LookupMap) obj);
                return VoidResult.INSTANCE;
        }
    }
}
