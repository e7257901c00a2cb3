/*
 * Loads award rows together with their merchant and perk inside one database transaction. call
 * runs the query and gathers the distinct merchant_id and perk_id values from all rows into two
 * LookupMaps, which the DAO's loadMerchants and loadPerks then act on. It then rewinds the cursor
 * and builds DbAwardQuery objects that pair each award row with the map entries for its keys.
 * queryKind 0 returns only the first such object or null, and any other kind returns a list for
 * all rows. The query is never released by call, only by finalize.
 */
package app.cache.dao;

import android.database.Cursor;

import com.jalbenia.tech.cache.room.PlacesDb;

import cache.award.DbAwardEntity;
import collections.LookupMap;
import cursors.CursorUtil;
import app.db.util.ComposeHelpers;
import app.cache.entities.MerchantEntity;
import app.callbacks.RoomSqlQuery;
import rewards.query.DbAwardQuery;
import rewards.query.DbPerkAndActivationQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PerkSnapshotQueryCallable implements Callable<Object> {
    public final PerkRelationDao dao;
    public final RoomSqlQuery query;
    public final int queryKind;

    public PerkSnapshotQueryCallable(PerkRelationDao perkRelationDao, RoomSqlQuery roomSqlQuery, int queryKind) {
        this.queryKind = queryKind;
        this.dao = perkRelationDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // The transaction spans the main query and both loaders, so the award rows and their
        // related lookups are read within the same transaction.
        PlacesDb placesDb = this.dao.db;
        placesDb.beginTransaction();
        try {
            switch (this.queryKind) {
                case 0:
                    // This callable opens its cursor with the third argument true, where the other
                    // callables here pass false.
                    Cursor rawQueryCopyingWindow = ComposeHelpers.rawQueryCopyingWindow(placesDb, this.query, true);
                    try {
                        int columnIndexOrThrow = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "id");
                        int columnIndexOrThrow2 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "perk_id");
                        int columnIndexOrThrow3 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "type");
                        int columnIndexOrThrow4 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "user_id");
                        int columnIndexOrThrow5 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "amount");
                        int columnIndexOrThrow6 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "merchant_id");
                        // Keys go in with null values. Since a key is stored once, two rows with
                        // merchant_id "m1" lead to a single entry for m1.
                        LookupMap arrayMap = new LookupMap(0);
                        LookupMap arrayMap2 = new LookupMap(0);
                        // Collect the related keys first so merchants and perks are loaded in bulk.
                        while (rawQueryCopyingWindow.moveToNext()) {
                            arrayMap.put(rawQueryCopyingWindow.getString(columnIndexOrThrow6), null);
                            arrayMap2.put(rawQueryCopyingWindow.getString(columnIndexOrThrow2), null);
                        }
                        // Rewinds to before the first row, so a later moveToFirst or moveToNext
                        // starts again from row 0.
                        rawQueryCopyingWindow.moveToPosition(-1);
                        this.dao.loadMerchants(arrayMap);
                        this.dao.loadPerks(arrayMap2);
                        // Kind 0 still collects keys from every row but maps only the first, and
                        // with no rows it returns null.
                        DbAwardQuery dbAwardQuery = null;
                        if (rawQueryCopyingWindow.moveToFirst()) {
                            // The constructor order differs from the lookups above: amount comes
                            // first, then id, perk_id, type, user_id and merchant_id.
                            DbAwardEntity dbAwardEntity = new DbAwardEntity(rawQueryCopyingWindow.getInt(columnIndexOrThrow5), rawQueryCopyingWindow.getString(columnIndexOrThrow), rawQueryCopyingWindow.getString(columnIndexOrThrow2), rawQueryCopyingWindow.getString(columnIndexOrThrow3), rawQueryCopyingWindow.getString(columnIndexOrThrow4), rawQueryCopyingWindow.getString(columnIndexOrThrow6));
                            // The merchant and perk are taken from the maps by this row's keys
                            // after the loaders have run.
                            MerchantEntity merchantEntity = (MerchantEntity) arrayMap.get(rawQueryCopyingWindow.getString(columnIndexOrThrow6));
                            DbPerkAndActivationQuery dbPerkAndActivationQuery = (DbPerkAndActivationQuery) arrayMap2.get(rawQueryCopyingWindow.getString(columnIndexOrThrow2));
                            dbAwardQuery = new DbAwardQuery(dbAwardEntity, merchantEntity, dbPerkAndActivationQuery);
                        }
                        // Marked successful only after mapping finishes. If anything above throws,
                        // endTransaction runs without this mark.
                        placesDb.setTransactionSuccessful();
                        return dbAwardQuery;
                    } finally {
                        rawQueryCopyingWindow.close();
                    }
                default:
                    Cursor rawQueryCopyingWindow2 = ComposeHelpers.rawQueryCopyingWindow(placesDb, this.query, true);
                    try {
                        int columnIndexOrThrow7 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "id");
                        int columnIndexOrThrow8 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "perk_id");
                        int columnIndexOrThrow9 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "type");
                        int columnIndexOrThrow10 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "user_id");
                        int columnIndexOrThrow11 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "amount");
                        int columnIndexOrThrow12 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "merchant_id");
                        LookupMap arrayMap3 = new LookupMap(0);
                        LookupMap arrayMap4 = new LookupMap(0);
                        while (rawQueryCopyingWindow2.moveToNext()) {
                            arrayMap3.put(rawQueryCopyingWindow2.getString(columnIndexOrThrow12), null);
                            arrayMap4.put(rawQueryCopyingWindow2.getString(columnIndexOrThrow8), null);
                        }
                        rawQueryCopyingWindow2.moveToPosition(-1);
                        this.dao.loadMerchants(arrayMap3);
                        this.dao.loadPerks(arrayMap4);
                        // Sized by row count, and an empty result returns an empty list.
                        ArrayList arrayList = new ArrayList(rawQueryCopyingWindow2.getCount());
                        while (rawQueryCopyingWindow2.moveToNext()) {
                            DbAwardEntity dbAwardEntity2 = new DbAwardEntity(rawQueryCopyingWindow2.getInt(columnIndexOrThrow11), rawQueryCopyingWindow2.getString(columnIndexOrThrow7), rawQueryCopyingWindow2.getString(columnIndexOrThrow8), rawQueryCopyingWindow2.getString(columnIndexOrThrow9), rawQueryCopyingWindow2.getString(columnIndexOrThrow10), rawQueryCopyingWindow2.getString(columnIndexOrThrow12));
                            MerchantEntity merchantEntity2 = (MerchantEntity) arrayMap3.get(rawQueryCopyingWindow2.getString(columnIndexOrThrow12));
                            DbPerkAndActivationQuery dbPerkAndActivationQuery2 = (DbPerkAndActivationQuery) arrayMap4.get(rawQueryCopyingWindow2.getString(columnIndexOrThrow8));
                            arrayList.add(new DbAwardQuery(dbAwardEntity2, merchantEntity2, dbPerkAndActivationQuery2));
                        }
                        placesDb.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        rawQueryCopyingWindow2.close();
                    }
            }
        } finally {
            // Always ends the transaction, after the inner finally has already closed the cursor.
            placesDb.endTransaction();
        }
    }

    /**
     * call never releases the query, so each kind frees it here when the callable is finalized.
     */
    @Override
    public final void finalize() {
        switch (this.queryKind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
