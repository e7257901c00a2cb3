/*
 * Runs a query on the owner's database and returns the first column of the first row as a Long. It
 * returns null when there is no row or the value is NULL.
 */
package app.cache.dao;

import android.database.Cursor;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.db.util.ComposeHelpers;
import app.callbacks.RoomSqlQuery;

import java.util.concurrent.Callable;

public final class LongQueryCallable implements Callable<Object> {
    public final PlacesStore owner;
    public final RoomSqlQuery query;
    public final int queryKind;

    public LongQueryCallable(PlacesStore perkDaoProvider, RoomSqlQuery roomSqlQuery, int queryKind) {
        this.queryKind = queryKind;
        this.owner = perkDaoProvider;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        PlacesDb_Impl placesDb_Impl;
        // Both branches pick the same database, so queryKind has no effect on the result.
        switch (this.queryKind) {
            case 0:
                placesDb_Impl = this.owner.db;
                break;
            default:
                placesDb_Impl = this.owner.db;
                break;
        }
        RoomSqlQuery roomSqlQuery = this.query;
        Cursor rawQueryCopyingWindow = ComposeHelpers.rawQueryCopyingWindow(placesDb_Impl, roomSqlQuery, false);
        // Closing the cursor and releasing the query sit in finally, so they happen even when
        // reading throws.
        try {
            Long result = null;
            if (rawQueryCopyingWindow.moveToFirst() && !rawQueryCopyingWindow.isNull(0)) {
                result = Long.valueOf(rawQueryCopyingWindow.getLong(0));
            }
            return result;
        } finally {
            rawQueryCopyingWindow.close();
            roomSqlQuery.release();
        }
    }
}
