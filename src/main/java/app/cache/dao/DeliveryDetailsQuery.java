/*
 * Runs a prepared query against the places database and maps address-detail rows into
 * DbAddressDetailsEntity objects. Type 0 returns every row as a list. Any other type returns only
 * the first row, or null. Each call opens a fresh cursor from dao.database and closes it in
 * finally, so the callable can run more than once. The query object is released only in finalize.
 */
package app.cache.dao;

import android.database.Cursor;

import app.cache.entities.DbAddressDetailsEntity;
import app.callbacks.RoomSqlQuery;
import app.db.util.DBUtil;

import app.db.cursor.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DeliveryDetailsQuery implements Callable {
    public final RoomSqlQuery query;
    public final PlacesDao dao;
    /**
     * 0 selects list mode; every other value, including negatives, selects single-row mode.
     */
    public final int type;


    public DeliveryDetailsQuery(PlacesDao daoVar, RoomSqlQuery roomSQLiteQuery, int i) {
        type = i;
        dao = daoVar;
        query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0:
                Cursor query2 = DBUtil.query(dao.database, query, false);
                try {
                    // Indices are resolved by column name once, before any row is read, so the
                    // query's column order does not matter, and a missing column throws before
                    // mapping starts.
                    int columnIndexOrThrow = CursorUtil.getColumnIndex(query2, "user_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndex(query2, "location_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndex(query2, "flat_suit_floor");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndex(query2, "delivery_option_id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndex(query2, "instructions");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndex(query2, "time");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndex(query2, "business_or_building_name");
                    // The list is sized from the cursor's row count, so an empty result gives an
                    // empty list rather than null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Arguments follow the entity constructor's order: user id, location id,
                        // flat/suite/floor, delivery option id as int, instructions, time as long,
                        // then building name.
                        arrayList.add(new DbAddressDetailsEntity(query2.getString(columnIndexOrThrow), query2.getString(columnIndexOrThrow2), query2.getString(columnIndexOrThrow3), query2.getInt(columnIndexOrThrow4), query2.getString(columnIndexOrThrow5), query2.getLong(columnIndexOrThrow6), query2.getString(columnIndexOrThrow7)));
                    }
                    return arrayList;
                } finally {
                    query2.close();
                }
            default:
                Cursor query3 = DBUtil.query(dao.database, query, false);
                try {
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndex(query3, "user_id");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndex(query3, "location_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndex(query3, "flat_suit_floor");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndex(query3, "delivery_option_id");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndex(query3, "instructions");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndex(query3, "time");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndex(query3, "business_or_building_name");
                    // Only the first row is read and extra rows are ignored; an empty cursor makes
                    // this false and the method returns null.
                    if (query3.moveToFirst()) {
                        return new DbAddressDetailsEntity(query3.getString(columnIndexOrThrow8), query3.getString(columnIndexOrThrow9), query3.getString(columnIndexOrThrow10), query3.getInt(columnIndexOrThrow11), query3.getString(columnIndexOrThrow12), query3.getLong(columnIndexOrThrow13), query3.getString(columnIndexOrThrow14));
                    }
                    return null;
                } finally {
                    query3.close();
                }
        }
    }

    @Override
    public final void finalize() {
        switch (type) {
            case 0:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
