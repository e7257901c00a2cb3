/*
 * PerkDao passes this to Helpers.forEachMapChunk when a key map has more than 999 entries; each
 * call receives one ArrayMap and fills it through loadActivations in mode 0 or loadAwards
 * otherwise, then returns Unit.
 */
package app.cache.dao;

import kotlin.jvm.functions.Function1;

import core.Unit;

import collection.ArrayMap;

public final class ChunkedLoader implements Function1 {
    public final int mode;
    public final PerkDao owner;

    public ChunkedLoader(PerkDao perkDao, int i) {
        this.mode = i;
        this.owner = perkDao;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        ArrayMap arrayMap = (ArrayMap) obj;
        switch (i) {
            case 0:
                this.owner.loadActivations(arrayMap);
                return Unit.INSTANCE;
            default:
                this.owner.loadAwards(arrayMap);
                return Unit.INSTANCE;
        }
    }
}
