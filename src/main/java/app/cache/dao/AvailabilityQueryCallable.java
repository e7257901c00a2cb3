/*
 * Runs a prepared availability query against the DAO's database and maps the cursor into a result
 * chosen by queryKind. Kinds 0 and 1 build a list of AvailabilityEntity from every row, and kinds
 * 2 and 3 return the first column of the first row as an Integer or Long. Kind 4 and any other
 * value return the first row as a single entity. Each branch opens a cursor through
 * ComposeHelpers.rawQueryCopyingWindow and closes it in a finally block; every kind except 1 also
 * releases the query at the end of call, and kind 1 leaves that to finalize.
 */
package app.cache.dao;

import android.database.Cursor;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import cursors.CursorUtil;
import app.executor.ComposeHelpers;
import app.cache.entities.AvailabilityEntity;
import app.callbacks.RoomSqlQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AvailabilityQueryCallable implements Callable<Object> {
    /**
     * Supplies the database (__db) the query runs on, and is handed to parseBusinessType for every
     * row.
     */
    public final AvailabilityDao dao;
    public final RoomSqlQuery query;
    /**
     * Picks both the result shape and whether call releases the query. Values 4 and above all take
     * the single-entity path.
     */
    public final int queryKind;

    public AvailabilityQueryCallable(AvailabilityDao availabilityDao, RoomSqlQuery roomSqlQuery, int queryKind) {
        this.queryKind = queryKind;
        this.dao = availabilityDao;
        this.query = roomSqlQuery;
    }

    /**
     * Each call opens a fresh cursor, and nothing read from the database is kept between calls.
     */
    @Override
    public final Object call() {
        switch (this.queryKind) {
            case 0:
                PlacesDb_Impl placesDb_Impl = this.dao.__db;
                RoomSqlQuery roomSqlQuery = this.query;
                Cursor rawQueryCopyingWindow = ComposeHelpers.rawQueryCopyingWindow(placesDb_Impl, roomSqlQuery, false);
                try {
                    // Column indices are looked up by name once, before the row loop, so mapping
                    // does not depend on the column order of the SELECT.
                    int columnIndexOrThrow = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "id");
                    int columnIndexOrThrow2 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "type");
                    int columnIndexOrThrow3 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "parent_id");
                    int columnIndexOrThrow4 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "day_of_week");
                    int columnIndexOrThrow5 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "next_available_day_of_week");
                    int columnIndexOrThrow6 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "from_sec_of_day");
                    int columnIndexOrThrow7 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "to_sec_of_day");
                    int columnIndexOrThrow8 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "disabled");
                    int columnIndexOrThrow9 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow, "to_sec_of_day_the_next_day");
                    // Capacity is the cursor's row count, and an empty result gives an empty list
                    // rather than null.
                    ArrayList arrayList = new ArrayList(rawQueryCopyingWindow.getCount());
                    while (rawQueryCopyingWindow.moveToNext()) {
                        // Each row becomes one entity. The type text goes back to the enum through
                        // parseBusinessType, next_available_day_of_week and
                        // to_sec_of_day_the_next_day become null for a NULL cell instead of a
                        // number read from it, and disabled is true for any non-zero integer.
                        arrayList.add(new AvailabilityEntity(rawQueryCopyingWindow.getLong(columnIndexOrThrow), AvailabilityDao.parseBusinessType(this.dao, rawQueryCopyingWindow.getString(columnIndexOrThrow2)), rawQueryCopyingWindow.getString(columnIndexOrThrow3), rawQueryCopyingWindow.getInt(columnIndexOrThrow4), rawQueryCopyingWindow.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(rawQueryCopyingWindow.getInt(columnIndexOrThrow5)), rawQueryCopyingWindow.getInt(columnIndexOrThrow6), rawQueryCopyingWindow.getInt(columnIndexOrThrow7), rawQueryCopyingWindow.getInt(columnIndexOrThrow8) != 0, rawQueryCopyingWindow.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(rawQueryCopyingWindow.getInt(columnIndexOrThrow9))));
                    }
                    // The list is returned from inside try, so the finally block still closes the
                    // cursor before the caller receives it.
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the query sit in finally, so both run even
                    // when a column lookup or parse throws.
                    rawQueryCopyingWindow.close();
                    roomSqlQuery.release();
                }
            // Kind 1 maps rows exactly as kind 0 does, but its finally block closes only the
            // cursor and leaves the query unreleased.
            case 1:
                AvailabilityDao observedDao = this.dao;
                Cursor rawQueryCopyingWindow2 = ComposeHelpers.rawQueryCopyingWindow(observedDao.__db, this.query, false);
                try {
                    int columnIndexOrThrow10 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "id");
                    int columnIndexOrThrow11 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "type");
                    int columnIndexOrThrow12 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "parent_id");
                    int columnIndexOrThrow13 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "day_of_week");
                    int columnIndexOrThrow14 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "next_available_day_of_week");
                    int columnIndexOrThrow15 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "from_sec_of_day");
                    int columnIndexOrThrow16 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "to_sec_of_day");
                    int columnIndexOrThrow17 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "disabled");
                    int columnIndexOrThrow18 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow2, "to_sec_of_day_the_next_day");
                    ArrayList arrayList2 = new ArrayList(rawQueryCopyingWindow2.getCount());
                    while (rawQueryCopyingWindow2.moveToNext()) {
                        arrayList2.add(new AvailabilityEntity(rawQueryCopyingWindow2.getLong(columnIndexOrThrow10), AvailabilityDao.parseBusinessType(observedDao, rawQueryCopyingWindow2.getString(columnIndexOrThrow11)), rawQueryCopyingWindow2.getString(columnIndexOrThrow12), rawQueryCopyingWindow2.getInt(columnIndexOrThrow13), rawQueryCopyingWindow2.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(rawQueryCopyingWindow2.getInt(columnIndexOrThrow14)), rawQueryCopyingWindow2.getInt(columnIndexOrThrow15), rawQueryCopyingWindow2.getInt(columnIndexOrThrow16), rawQueryCopyingWindow2.getInt(columnIndexOrThrow17) != 0, rawQueryCopyingWindow2.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(rawQueryCopyingWindow2.getInt(columnIndexOrThrow18))));
                    }
                    return arrayList2;
                } finally {
                    rawQueryCopyingWindow2.close();
                }
            // Returns the first column of the first row boxed as Integer. An empty result and a
            // NULL cell both give null, so callers cannot tell these apart.
            case 2:
                PlacesDb_Impl placesDb_Impl2 = this.dao.__db;
                RoomSqlQuery roomSqlQuery2 = this.query;
                Cursor rawQueryCopyingWindow3 = ComposeHelpers.rawQueryCopyingWindow(placesDb_Impl2, roomSqlQuery2, false);
                try {
                    return rawQueryCopyingWindow3.moveToFirst() && !rawQueryCopyingWindow3.isNull(0) ? Integer.valueOf(rawQueryCopyingWindow3.getInt(0)) : null;
                } finally {
                    rawQueryCopyingWindow3.close();
                    roomSqlQuery2.release();
                }
            // Same as kind 2 but reads the value as a Long, e.g. a stored 5000000000 that would
            // not fit an int.
            case 3:
                PlacesDb_Impl placesDb_Impl3 = this.dao.__db;
                RoomSqlQuery roomSqlQuery3 = this.query;
                Cursor rawQueryCopyingWindow4 = ComposeHelpers.rawQueryCopyingWindow(placesDb_Impl3, roomSqlQuery3, false);
                try {
                    return rawQueryCopyingWindow4.moveToFirst() && !rawQueryCopyingWindow4.isNull(0) ? Long.valueOf(rawQueryCopyingWindow4.getLong(0)) : null;
                } finally {
                    rawQueryCopyingWindow4.close();
                    roomSqlQuery3.release();
                }
            // Single-entity lookup: only the first row is mapped, and any further rows are
            // ignored.
            case 4:
                PlacesDb_Impl placesDb_Impl4 = this.dao.__db;
                RoomSqlQuery roomSqlQuery4 = this.query;
                // Starts as null so that an empty result returns null instead of throwing.
                AvailabilityEntity availabilityEntity = null;
                Cursor rawQueryCopyingWindow5 = ComposeHelpers.rawQueryCopyingWindow(placesDb_Impl4, roomSqlQuery4, false);
                try {
                    int columnIndexOrThrow19 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow5, "id");
                    int columnIndexOrThrow20 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow5, "type");
                    int columnIndexOrThrow21 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow5, "parent_id");
                    int columnIndexOrThrow22 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow5, "day_of_week");
                    int columnIndexOrThrow23 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow5, "next_available_day_of_week");
                    int columnIndexOrThrow24 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow5, "from_sec_of_day");
                    int columnIndexOrThrow25 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow5, "to_sec_of_day");
                    int columnIndexOrThrow26 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow5, "disabled");
                    int columnIndexOrThrow27 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow5, "to_sec_of_day_the_next_day");
                    // moveToFirst is false on an empty cursor, which leaves the entity null.
                    if (rawQueryCopyingWindow5.moveToFirst()) {
                        AvailabilityDao availabilityDao = this.dao;
                        availabilityEntity = new AvailabilityEntity(rawQueryCopyingWindow5.getLong(columnIndexOrThrow19), AvailabilityDao.parseBusinessType(availabilityDao, rawQueryCopyingWindow5.getString(columnIndexOrThrow20)), rawQueryCopyingWindow5.getString(columnIndexOrThrow21), rawQueryCopyingWindow5.getInt(columnIndexOrThrow22), rawQueryCopyingWindow5.isNull(columnIndexOrThrow23) ? null : Integer.valueOf(rawQueryCopyingWindow5.getInt(columnIndexOrThrow23)), rawQueryCopyingWindow5.getInt(columnIndexOrThrow24), rawQueryCopyingWindow5.getInt(columnIndexOrThrow25), rawQueryCopyingWindow5.getInt(columnIndexOrThrow26) != 0, rawQueryCopyingWindow5.isNull(columnIndexOrThrow27) ? null : Integer.valueOf(rawQueryCopyingWindow5.getInt(columnIndexOrThrow27)));
                    }
                    // Returned from within try, so the cursor is closed and the query released
                    // before the caller sees the entity.
                    return availabilityEntity;
                } finally {
                    rawQueryCopyingWindow5.close();
                    roomSqlQuery4.release();
                }
            // Any kind other than 0 to 4 repeats kind 4's single-row mapping.
            default:
                PlacesDb_Impl placesDb_Impl5 = this.dao.__db;
                RoomSqlQuery roomSqlQuery5 = this.query;
                AvailabilityEntity availabilityEntity2 = null;
                Cursor rawQueryCopyingWindow6 = ComposeHelpers.rawQueryCopyingWindow(placesDb_Impl5, roomSqlQuery5, false);
                try {
                    int columnIndexOrThrow28 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow6, "id");
                    int columnIndexOrThrow29 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow6, "type");
                    int columnIndexOrThrow30 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow6, "parent_id");
                    int columnIndexOrThrow31 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow6, "day_of_week");
                    int columnIndexOrThrow32 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow6, "next_available_day_of_week");
                    int columnIndexOrThrow33 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow6, "from_sec_of_day");
                    int columnIndexOrThrow34 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow6, "to_sec_of_day");
                    int columnIndexOrThrow35 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow6, "disabled");
                    int columnIndexOrThrow36 = CursorUtil.columnIndexOrThrow(rawQueryCopyingWindow6, "to_sec_of_day_the_next_day");
                    // As in kind 4, the column lookups above run before moveToFirst, so they
                    // happen even when no row is found.
                    if (rawQueryCopyingWindow6.moveToFirst()) {
                        AvailabilityDao availabilityDao2 = this.dao;
                        availabilityEntity2 = new AvailabilityEntity(rawQueryCopyingWindow6.getLong(columnIndexOrThrow28), AvailabilityDao.parseBusinessType(availabilityDao2, rawQueryCopyingWindow6.getString(columnIndexOrThrow29)), rawQueryCopyingWindow6.getString(columnIndexOrThrow30), rawQueryCopyingWindow6.getInt(columnIndexOrThrow31), rawQueryCopyingWindow6.isNull(columnIndexOrThrow32) ? null : Integer.valueOf(rawQueryCopyingWindow6.getInt(columnIndexOrThrow32)), rawQueryCopyingWindow6.getInt(columnIndexOrThrow33), rawQueryCopyingWindow6.getInt(columnIndexOrThrow34), rawQueryCopyingWindow6.getInt(columnIndexOrThrow35) != 0, rawQueryCopyingWindow6.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(rawQueryCopyingWindow6.getInt(columnIndexOrThrow36)));
                    }
                    return availabilityEntity2;
                } finally {
                    rawQueryCopyingWindow6.close();
                    roomSqlQuery5.release();
                }
        }
    }

    /**
     * Other kinds released their query inside call, so only kind 1 needs cleanup here. The rest
     * fall through to Object's finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.queryKind) {
            case 1:
                // The query of kind 1 is reused across calls and released only here.
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
