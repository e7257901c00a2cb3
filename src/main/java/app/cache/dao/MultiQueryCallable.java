/*
 * Executes one basket query for BasketDao and maps its cursor according to kind: kinds 0 and 1
 * turn the first row into a DbBasketEntity, 4 into a DbBasketItemEntity, 6 into a BasketNotesQuery
 * from two positional strings, and 5, 7 and the rest return the first column as an Integer. Kinds
 * 2 and 3 run inside a transaction, collect each row's basket_id into a map, pass the map to a dao
 * loader, then pair the first row's basket with its list. Every kind closes its cursor in a
 * finally block; kinds 1 and 3 do not release their query in call.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import app.basket4.DbBasketEntity;
import app.basket4.DbBasketItemEntity;
import app.callbacks.RoomSqlQuery;
import app.db.util.ComposeHelpers;
import app.place.aggregate.DbBasketQueryResult;
import app.place.aggregate.DbBasketRawQuery;
import androidx.collection.ArrayMap;
import com.jalbenia.tech.cache.room.PlacesDb;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MultiQueryCallable implements Callable<Object> {
    /**
     * Selects both the row mapping and when the query is released; being final, one instance
     * always reads its cursor the same way.
     */
    public final int kind;
    public final BasketDao dao;
    public final RoomSqlQuery query;

    public MultiQueryCallable(BasketDao dao, RoomSqlQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Object object;
        ArrayList arrayList;
        switch (this.kind) {

            case 0:
                {
                    // The third argument is false for these single-read kinds and true for kinds 2
                    // and 3, which read inside their own transaction.
                    Cursor isl_query = ComposeHelpers.rawQueryCopyingWindow(this.dao.database, this.query, false);
                    Object result = null;
                    try {
                        // Column indexes are looked up by name before any row is read, so a result
                        // set missing any of the thirteen columns throws here and the finally
                        // still closes the cursor.
                        int isl_indexOf = CursorUtil.getColumnIndexOrThrow(isl_query, "user_id");
                        int isl_indexOf2 = CursorUtil.getColumnIndexOrThrow(isl_query, "basket_id");
                        int isl_indexOf3 = CursorUtil.getColumnIndexOrThrow(isl_query, "merchant_id");
                        int isl_indexOf4 = CursorUtil.getColumnIndexOrThrow(isl_query, "currency_code");
                        int isl_indexOf5 = CursorUtil.getColumnIndexOrThrow(isl_query, "order_fun");
                        int isl_indexOf6 = CursorUtil.getColumnIndexOrThrow(isl_query, "updated_at");
                        // updated_at and calculated_at are read with getLong without a NULL check,
                        // unlike subtotal and total.
                        int isl_indexOf7 = CursorUtil.getColumnIndexOrThrow(isl_query, "calculated_at");
                        int isl_indexOf8 = CursorUtil.getColumnIndexOrThrow(isl_query, "subtotal");
                        int isl_indexOf9 = CursorUtil.getColumnIndexOrThrow(isl_query, "total");
                        int isl_indexOf10 = CursorUtil.getColumnIndexOrThrow(isl_query, "adjustments");
                        int isl_indexOf11 = CursorUtil.getColumnIndexOrThrow(isl_query, "awards");
                        int isl_indexOf12 = CursorUtil.getColumnIndexOrThrow(isl_query, "allergies");
                        int isl_indexOf13 = CursorUtil.getColumnIndexOrThrow(isl_query, "cooking_requests");
                        // Only the first row is mapped; extra rows are ignored, and an empty
                        // result leaves result null.
                        if (isl_query.moveToFirst()) {
                            // subtotal and total go through isNull first because getInt returns a
                            // primitive that cannot hold SQL NULL; a NULL becomes a null Integer
                            // rather than 0. order_fun is turned into an order type by
                            // BasketDao.stringToOrderType, and adjustments and awards are decoded
                            // by JsonCodec.decodeCards and decodeFilters.
                            result = new DbBasketEntity(
                                isl_query.getString(isl_indexOf),
                                isl_query.getString(isl_indexOf2),
                                isl_query.getString(isl_indexOf3),
                                isl_query.getString(isl_indexOf4),
                                BasketDao.stringToOrderType(this.dao, isl_query.getString(isl_indexOf5)),
                                isl_query.getLong(isl_indexOf6),
                                isl_query.getLong(isl_indexOf7),
                                isl_query.isNull(isl_indexOf8) ? null : Integer.valueOf(isl_query.getInt(isl_indexOf8)),
                                isl_query.isNull(isl_indexOf9) ? null : Integer.valueOf(isl_query.getInt(isl_indexOf9)),
                                JsonCodec.decodeCards(isl_query.getString(isl_indexOf10)),
                                JsonCodec.decodeFilters(isl_query.getString(isl_indexOf11)),
                                isl_query.getString(isl_indexOf12),
                                isl_query.getString(isl_indexOf13)
                            );
                        }
                        // The value is returned from inside try; the finally then closes the
                        // cursor and releases the query before the caller receives it.
                        return result;
                    } finally {
                        // The cursor is closed before the query is released, in that order, even
                        // when mapping throws.
                        isl_query.close();
                        this.query.release();
                    }
                }
            case 1:
                {
                    // Same mapping as kind 0, but the query is not released here, so this callable
                    // can be called again on the same query.
                    Cursor isl_query = ComposeHelpers.rawQueryCopyingWindow(this.dao.database, this.query, false);
                    Object obj2 = null;
                    try {
                        int isl_indexOf = CursorUtil.getColumnIndexOrThrow(isl_query, "user_id");
                        int isl_indexOf2 = CursorUtil.getColumnIndexOrThrow(isl_query, "basket_id");
                        int isl_indexOf3 = CursorUtil.getColumnIndexOrThrow(isl_query, "merchant_id");
                        int isl_indexOf4 = CursorUtil.getColumnIndexOrThrow(isl_query, "currency_code");
                        int isl_indexOf5 = CursorUtil.getColumnIndexOrThrow(isl_query, "order_fun");
                        int isl_indexOf6 = CursorUtil.getColumnIndexOrThrow(isl_query, "updated_at");
                        int isl_indexOf7 = CursorUtil.getColumnIndexOrThrow(isl_query, "calculated_at");
                        int isl_indexOf8 = CursorUtil.getColumnIndexOrThrow(isl_query, "subtotal");
                        int isl_indexOf9 = CursorUtil.getColumnIndexOrThrow(isl_query, "total");
                        int isl_indexOf10 = CursorUtil.getColumnIndexOrThrow(isl_query, "adjustments");
                        int isl_indexOf11 = CursorUtil.getColumnIndexOrThrow(isl_query, "awards");
                        int isl_indexOf12 = CursorUtil.getColumnIndexOrThrow(isl_query, "allergies");
                        int isl_indexOf13 = CursorUtil.getColumnIndexOrThrow(isl_query, "cooking_requests");
                        if (isl_query.moveToFirst()) {
                            obj2 = new DbBasketEntity(
                                isl_query.getString(isl_indexOf),
                                isl_query.getString(isl_indexOf2),
                                isl_query.getString(isl_indexOf3),
                                isl_query.getString(isl_indexOf4),
                                BasketDao.stringToOrderType(this.dao, isl_query.getString(isl_indexOf5)),
                                isl_query.getLong(isl_indexOf6),
                                isl_query.getLong(isl_indexOf7),
                                isl_query.isNull(isl_indexOf8) ? null : Integer.valueOf(isl_query.getInt(isl_indexOf8)),
                                isl_query.isNull(isl_indexOf9) ? null : Integer.valueOf(isl_query.getInt(isl_indexOf9)),
                                JsonCodec.decodeCards(isl_query.getString(isl_indexOf10)),
                                JsonCodec.decodeFilters(isl_query.getString(isl_indexOf11)),
                                isl_query.getString(isl_indexOf12),
                                isl_query.getString(isl_indexOf13)
                            );
                        }
                        return obj2;
                    } finally {
                        isl_query.close();
                    }
                }
            case 3:
                {
                    PlacesDb isl_db = this.dao.database;
                    // The basket row and its items are read inside one transaction, which is
                    // marked successful only after both reads finish; an exception in either
                    // leaves it unmarked.
                    isl_db.beginTransaction();
                    try {
                        Cursor isl_query = ComposeHelpers.rawQueryCopyingWindow(isl_db, this.query, true);
                        try {
                            // Column lookups sit inside the inner try, so a missing column still
                            // closes the cursor and ends the transaction without marking it
                            // successful, rolling it back.
                            int isl_indexOf = CursorUtil.getColumnIndexOrThrow(isl_query, "user_id");
                            int isl_indexOf2 = CursorUtil.getColumnIndexOrThrow(isl_query, "basket_id");
                            int isl_indexOf3 = CursorUtil.getColumnIndexOrThrow(isl_query, "merchant_id");
                            int isl_indexOf4 = CursorUtil.getColumnIndexOrThrow(isl_query, "currency_code");
                            int isl_indexOf5 = CursorUtil.getColumnIndexOrThrow(isl_query, "order_fun");
                            int isl_indexOf6 = CursorUtil.getColumnIndexOrThrow(isl_query, "updated_at");
                            int isl_indexOf7 = CursorUtil.getColumnIndexOrThrow(isl_query, "calculated_at");
                            int isl_indexOf8 = CursorUtil.getColumnIndexOrThrow(isl_query, "subtotal");
                            int isl_indexOf9 = CursorUtil.getColumnIndexOrThrow(isl_query, "total");
                            int isl_indexOf10 = CursorUtil.getColumnIndexOrThrow(isl_query, "adjustments");
                            int isl_indexOf11 = CursorUtil.getColumnIndexOrThrow(isl_query, "awards");
                            int isl_indexOf12 = CursorUtil.getColumnIndexOrThrow(isl_query, "allergies");
                            int isl_indexOf13 = CursorUtil.getColumnIndexOrThrow(isl_query, "cooking_requests");
                            // First pass: every row's basket_id becomes a key with an empty list,
                            // so rows "a", "a", "b" give {a: [], b: []}; a duplicate adds no
                            // second list.
                            ArrayMap arrayMap2 = new ArrayMap(0);
                            // moveToNext from the cursor's initial before-first position visits
                            // every row, starting at row 0.
                            while (isl_query.moveToNext()) {
                                String string = isl_query.getString(isl_indexOf2);
                                if (!arrayMap2.containsKey(string)) {
                                    arrayMap2.put(string, new ArrayList());
                                }
                            }
                            // Rewinds to before the first row so the cursor is back in its
                            // starting position for the mapping pass.
                            isl_query.moveToPosition(-1);
                            // The dao receives the map of keys to empty lists, and the list later
                            // taken for the first row is whatever that map holds for its basket_id
                            // after this call.
                            this.dao.loadBasketItemsWithOptions(arrayMap2);
                            Object result = null;
                            if (isl_query.moveToFirst()) {
                                DbBasketEntity isl_basketEntity = new DbBasketEntity(
                                    isl_query.getString(isl_indexOf),
                                    isl_query.getString(isl_indexOf2),
                                    isl_query.getString(isl_indexOf3),
                                    isl_query.getString(isl_indexOf4),
                                    BasketDao.stringToOrderType(this.dao, isl_query.getString(isl_indexOf5)),
                                    isl_query.getLong(isl_indexOf6),
                                    isl_query.getLong(isl_indexOf7),
                                    isl_query.isNull(isl_indexOf8) ? null : Integer.valueOf(isl_query.getInt(isl_indexOf8)),
                                    isl_query.isNull(isl_indexOf9) ? null : Integer.valueOf(isl_query.getInt(isl_indexOf9)),
                                    JsonCodec.decodeCards(isl_query.getString(isl_indexOf10)),
                                    JsonCodec.decodeFilters(isl_query.getString(isl_indexOf11)),
                                    isl_query.getString(isl_indexOf12),
                                    isl_query.getString(isl_indexOf13)
                                );
                                // The lookup uses the first row's basket_id, so with rows "a", "b"
                                // the result pairs basket "a" with the list under "a"; kind 3 does
                                // not test basket_id for NULL before using it as a key.
                                ArrayList arrayList2 = (ArrayList) arrayMap2.get(isl_query.getString(isl_indexOf2));
                                result = new DbBasketQueryResult(isl_basketEntity, arrayList2);
                            }
                            // Marked before return so the finally blocks close the cursor and then
                            // end the transaction as successful; with no rows, result stays null
                            // and the transaction still succeeds.
                            isl_db.setTransactionSuccessful();
                            return result;
                        } finally {
                            isl_query.close();
                        }
                    } finally {
                        isl_db.endTransaction();
                    }
                }
            case 6:
                {
                    Cursor isl_query = ComposeHelpers.rawQueryCopyingWindow(this.dao.database, this.query, false);
                    // Kind 6 reads columns by position, 0 and 1, so the query's select-list order
                    // decides which string goes to each BasketNotesQuery argument; no rows gives
                    // null.
                    BasketNotesQuery str = null;
                    try {
                        if (isl_query.moveToFirst()) {
                            String string2 = isl_query.getString(0);
                            String str2 = isl_query.getString(1);
                            str = new BasketNotesQuery(string2, str2);
                        }
                        return str;
                    } finally {
                        isl_query.close();
                        this.query.release();
                    }
                }
            case 2:
                {
                    // Kind 2 follows kind 3 but tolerates NULL columns: a NULL basket_id adds no
                    // key, and a row of only NULLs still yields a DbBasketRawQuery with a null
                    // basket.
                    RoomSqlQuery isl_query = this.query;
                    BasketDao basketDao = this.dao;
                    PlacesDb isl_db = basketDao.database;
                    isl_db.beginTransaction();
                    try {
                        Cursor isl_query_obj2 = ComposeHelpers.rawQueryCopyingWindow(isl_db, isl_query, true);
                        try {
                            int isl_indexOf = CursorUtil.getColumnIndexOrThrow(isl_query_obj2, "user_id");
                            int isl_indexOf2 = CursorUtil.getColumnIndexOrThrow(isl_query_obj2, "basket_id");
                            int isl_indexOf3 = CursorUtil.getColumnIndexOrThrow(isl_query_obj2, "merchant_id");
                            int isl_indexOf4 = CursorUtil.getColumnIndexOrThrow(isl_query_obj2, "currency_code");
                            int isl_indexOf5 = CursorUtil.getColumnIndexOrThrow(isl_query_obj2, "order_fun");
                            int isl_indexOf6 = CursorUtil.getColumnIndexOrThrow(isl_query_obj2, "updated_at");
                            int isl_indexOf7 = CursorUtil.getColumnIndexOrThrow(isl_query_obj2, "calculated_at");
                            int isl_indexOf8 = CursorUtil.getColumnIndexOrThrow(isl_query_obj2, "subtotal");
                            int isl_indexOf9 = CursorUtil.getColumnIndexOrThrow(isl_query_obj2, "total");
                            int isl_indexOf10 = CursorUtil.getColumnIndexOrThrow(isl_query_obj2, "adjustments");
                            int isl_indexOf11 = CursorUtil.getColumnIndexOrThrow(isl_query_obj2, "awards");
                            int isl_indexOf12 = CursorUtil.getColumnIndexOrThrow(isl_query_obj2, "allergies");
                            int isl_indexOf13 = CursorUtil.getColumnIndexOrThrow(isl_query_obj2, "cooking_requests");
                            ArrayMap arrayMap3 = new ArrayMap(0);
                            while (isl_query_obj2.moveToNext()) {
                                // NULL basket_ids are filtered out so the map never holds a null
                                // key; rows "a", NULL, "a" give {a: []}.
                                String string3 = isl_query_obj2.isNull(isl_indexOf2) ? null : isl_query_obj2.getString(isl_indexOf2);
                                if (string3 != null && !arrayMap3.containsKey(string3)) {
                                    arrayMap3.put(string3, new ArrayList());
                                }
                            }
                            isl_query_obj2.moveToPosition(-1);
                            // Uses loadBasketItems, while kind 3 uses loadBasketItemsWithOptions;
                            // the map's lists are then read back for the first row.
                            basketDao.loadBasketItems(arrayMap3);
                            if (isl_query_obj2.moveToFirst()) {
                                DbBasketEntity isl_basketEntity2 = null;
                                // a row with every basket column null carries no basket
                                if (!(isl_query_obj2.isNull(isl_indexOf) && isl_query_obj2.isNull(isl_indexOf2) && isl_query_obj2.isNull(isl_indexOf3) && isl_query_obj2.isNull(isl_indexOf4) && isl_query_obj2.isNull(isl_indexOf5) && isl_query_obj2.isNull(isl_indexOf6) && isl_query_obj2.isNull(isl_indexOf7) && isl_query_obj2.isNull(isl_indexOf8) && isl_query_obj2.isNull(isl_indexOf9) && isl_query_obj2.isNull(isl_indexOf10) && isl_query_obj2.isNull(isl_indexOf11) && isl_query_obj2.isNull(isl_indexOf12) && isl_query_obj2.isNull(isl_indexOf13))) {
                                    isl_basketEntity2 = new DbBasketEntity(
                                        isl_query_obj2.getString(isl_indexOf), isl_query_obj2.getString(isl_indexOf2), isl_query_obj2.getString(isl_indexOf3), isl_query_obj2.getString(isl_indexOf4), BasketDao.stringToOrderType(basketDao, isl_query_obj2.getString(isl_indexOf5)), isl_query_obj2.getLong(isl_indexOf6), isl_query_obj2.getLong(isl_indexOf7), isl_query_obj2.isNull(isl_indexOf8) ? null : Integer.valueOf(isl_query_obj2.getInt(isl_indexOf8)), isl_query_obj2.isNull(isl_indexOf9) ? null : Integer.valueOf(isl_query_obj2.getInt(isl_indexOf9)), JsonCodec.decodeCards(isl_query_obj2.getString(isl_indexOf10)), JsonCodec.decodeFilters(isl_query_obj2.getString(isl_indexOf11)), isl_query_obj2.getString(isl_indexOf12), isl_query_obj2.getString(isl_indexOf13));
                                }
                                // With a NULL basket_id on the first row a fresh empty list is
                                // used, since the map has no entry for null.
                                String string4 = isl_query_obj2.isNull(isl_indexOf2) ? null : isl_query_obj2.getString(isl_indexOf2);
                                if (string4 != null) {
                                    arrayList = (ArrayList) arrayMap3.get(string4);
                                } else {
                                    arrayList = new ArrayList();
                                }
                                // The wrapper is built even when the basket is null, so the caller
                                // gets null only when the query returns no rows at all.
                                object = new DbBasketRawQuery(isl_basketEntity2, arrayList);
                            } else {
                                object = null;
                            }
                            isl_db.setTransactionSuccessful();
                            return object;
                        } finally {
                            // Unlike kind 3, the query is released here, before endTransaction
                            // runs in the outer finally.
                            isl_query_obj2.close();
                            isl_query.release();
                        }
                    } finally {
                        isl_db.endTransaction();
                    }
                }
            case 4:
                {
                    Cursor isl_query = ComposeHelpers.rawQueryCopyingWindow(this.dao.database, this.query, false);
                    // Kind 4 maps the first row's six basket item columns; only adjusted_price is
                    // checked for NULL, while internal_id, amount and options_hash are read as
                    // primitives.
                    DbBasketItemEntity st = null;
                    try {
                        int isl_indexOf = CursorUtil.getColumnIndexOrThrow(isl_query, "internal_id");
                        int isl_indexOf2 = CursorUtil.getColumnIndexOrThrow(isl_query, "basket_id");
                        int isl_indexOf3 = CursorUtil.getColumnIndexOrThrow(isl_query, "item_id");
                        int isl_indexOf4 = CursorUtil.getColumnIndexOrThrow(isl_query, "amount");
                        int isl_indexOf5 = CursorUtil.getColumnIndexOrThrow(isl_query, "options_hash");
                        int isl_indexOf6 = CursorUtil.getColumnIndexOrThrow(isl_query, "adjusted_price");
                        if (isl_query.moveToFirst()) {
                            st = new DbBasketItemEntity(
                                isl_query.getLong(isl_indexOf),
                                isl_query.getString(isl_indexOf2),
                                isl_query.getString(isl_indexOf3),
                                isl_query.getInt(isl_indexOf4),
                                isl_query.getInt(isl_indexOf5),
                                isl_query.isNull(isl_indexOf6) ? null : Integer.valueOf(isl_query.getInt(isl_indexOf6))
                            );
                        }
                        return st;
                    } finally {
                        isl_query.close();
                        this.query.release();
                    }
                }
            case 5:
                {
                    // Kinds 5, 7 and default share this shape: the first column of the first row
                    // as an Integer, or 0 when the query returns no rows, so an empty result and a
                    // first value of 0 look the same.
                    Cursor isl_query = ComposeHelpers.rawQueryCopyingWindow(this.dao.database, this.query, false);
                    try {
                        if (isl_query.moveToFirst()) {
                            return Integer.valueOf(isl_query.getInt(0));
                        }
                        return Integer.valueOf(0);
                    } finally {
                        isl_query.close();
                        this.query.release();
                    }
                }
            case 7:
                {
                    Cursor isl_query = ComposeHelpers.rawQueryCopyingWindow(this.dao.database, this.query, false);
                    try {
                        if (isl_query.moveToFirst()) {
                            return Integer.valueOf(isl_query.getInt(0));
                        }
                        return Integer.valueOf(0);
                    } finally {
                        isl_query.close();
                        this.query.release();
                    }
                }
            default:
                {
                    Cursor isl_query = ComposeHelpers.rawQueryCopyingWindow(this.dao.database, this.query, false);
                    try {
                        if (isl_query.moveToFirst()) {
                            return Integer.valueOf(isl_query.getInt(0));
                        }
                        // Autoboxes to the same Integer 0 that the other count-shaped kinds
                        // return.
                        return 0;
                    } finally {
                        isl_query.close();
                        this.query.release();
                    }
                }
        }
    }

    // queries of kinds 1 and 3 are released here rather than after each call
    @Override
    public void finalize() throws Throwable {
        // Every other kind has already released its query inside call, so for them only the
        // superclass finalize runs.
        switch (this.kind) {
            case 1:
                this.query.release();
                return;
            case 3:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
