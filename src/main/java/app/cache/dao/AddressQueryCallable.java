/*
 * Runs a prepared query on the places database and turns each result row into an AddressEntity.
 * Each branch of call opens a cursor through ComposeHelpers.rawQueryCopyingWindow. It finds
 * fifteen columns by name and reads them with the getter for each type, decoding full_address_line
 * from JSON text back into a list. It then returns either a list or one row. The cursor is always
 * closed in a finally block. Releasing the statement is split between call and finalize, depending
 * on queryType, so call and finalize must agree on which types own the release.
 */
package app.cache.dao;

import android.database.Cursor;

import app.cache.entities.AddressEntity;
import app.callbacks.RoomSqlQuery;
import app.db.util.ComposeHelpers;
import app.db.cursor.CursorColumns;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable that reads rows of the addresses table.
 *
 * <p>{@code queryType} 0 and 2 return every row as a list, 1 and 3 the first row or null.
 * Types 0 and 1 release the statement after reading; 2 and 3 release it on finalization.
 */
public final class AddressQueryCallable implements Callable<Object> {

    /**
     * Values other than 0, 1 and 2 all take the default branch of call, so they read one row the
     * way 3 does. However, finalize releases the statement only for 2 and 3.
     */
    public final int queryType;
    /**
     * Only its database field is used, as the connection each query runs on.
     */
    public final PlacesDaos dao;
    /**
     * The query to run; which method releases it depends on queryType.
     */
    public final RoomSqlQuery statement;

    public AddressQueryCallable(PlacesDaos dao,
                                RoomSqlQuery statement,
                                int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (queryType) {
            case 0: {
                // The cursor opens before the try, so the finally block runs only once a cursor
                // exists.
                Cursor cursor = ComposeHelpers.rawQueryCopyingWindow(dao.database, statement, false);
                try {
                    // Columns are found by name once, before any row is read, so the query may
                    // return them in any order and the per-row reads only index into the cursor.
                    int col0 = CursorColumns.getColumnIndexOrThrow(cursor, "user_id");
                    int col1 = CursorColumns.getColumnIndexOrThrow(cursor, "lat");
                    int col2 = CursorColumns.getColumnIndexOrThrow(cursor, "lng");
                    int col3 = CursorColumns.getColumnIndexOrThrow(cursor, "full_address_line");
                    int col4 = CursorColumns.getColumnIndexOrThrow(cursor, "sub_thoroughfare");
                    int col5 = CursorColumns.getColumnIndexOrThrow(cursor, "thoroughfare");
                    int col6 = CursorColumns.getColumnIndexOrThrow(cursor, "district");
                    int col7 = CursorColumns.getColumnIndexOrThrow(cursor, "sub_locality");
                    int col8 = CursorColumns.getColumnIndexOrThrow(cursor, "locality");
                    int col9 = CursorColumns.getColumnIndexOrThrow(cursor, "post_code");
                    int col10 = CursorColumns.getColumnIndexOrThrow(cursor, "sub_administrative_area");
                    int col11 = CursorColumns.getColumnIndexOrThrow(cursor, "administrative_area");
                    int col12 = CursorColumns.getColumnIndexOrThrow(cursor, "country");
                    int col13 = CursorColumns.getColumnIndexOrThrow(cursor, "country_code");
                    int col14 = CursorColumns.getColumnIndexOrThrow(cursor, "record_time");

                    // The list is sized to the row count up front; an empty result gives an empty
                    // list, never null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    // A new cursor sits before the first row, so moveToNext visits every row
                    // starting with the first.
                    while (cursor.moveToNext()) {
                        String userId = cursor.getString(col0);
                        double lat = cursor.getDouble(col1);
                        double lng = cursor.getDouble(col2);
                        // Decodes the text that AddressInsertAdapter stored with
                        // JsonCodec.encodeStrings back into the list of address lines.
                        List fullAddressLine = JsonCodec.decodeStringList(cursor.getString(col3));
                        String subThoroughfare = cursor.getString(col4);
                        String thoroughfare = cursor.getString(col5);
                        String district = cursor.getString(col6);
                        String subLocality = cursor.getString(col7);
                        String locality = cursor.getString(col8);
                        String postCode = cursor.getString(col9);
                        String subAdmin = cursor.getString(col10);
                        String admin = cursor.getString(col11);
                        String country = cursor.getString(col12);
                        String countryCode = cursor.getString(col13);
                        long recordTime = cursor.getLong(col14);
                        // The arguments follow the table's column order, from user_id through
                        // record_time.
                        list.add(new AddressEntity(userId, lat, lng, fullAddressLine, subThoroughfare,
                                thoroughfare, district, subLocality, locality, postCode, subAdmin,
                                admin, country, countryCode, recordTime));
                    }
                    return list;
                } finally {
                    // The cursor is closed before the statement is released, and both steps run
                    // even when reading a row throws.
                    cursor.close();
                    statement.release();
                }
            }

            // Same column lookup as type 0, but only the first row is read.
            case 1: {
                Cursor cursor = ComposeHelpers.rawQueryCopyingWindow(dao.database, statement, false);
                try {
                    int col0 = CursorColumns.getColumnIndexOrThrow(cursor, "user_id");
                    int col1 = CursorColumns.getColumnIndexOrThrow(cursor, "lat");
                    int col2 = CursorColumns.getColumnIndexOrThrow(cursor, "lng");
                    int col3 = CursorColumns.getColumnIndexOrThrow(cursor, "full_address_line");
                    int col4 = CursorColumns.getColumnIndexOrThrow(cursor, "sub_thoroughfare");
                    int col5 = CursorColumns.getColumnIndexOrThrow(cursor, "thoroughfare");
                    int col6 = CursorColumns.getColumnIndexOrThrow(cursor, "district");
                    int col7 = CursorColumns.getColumnIndexOrThrow(cursor, "sub_locality");
                    int col8 = CursorColumns.getColumnIndexOrThrow(cursor, "locality");
                    int col9 = CursorColumns.getColumnIndexOrThrow(cursor, "post_code");
                    int col10 = CursorColumns.getColumnIndexOrThrow(cursor, "sub_administrative_area");
                    int col11 = CursorColumns.getColumnIndexOrThrow(cursor, "administrative_area");
                    int col12 = CursorColumns.getColumnIndexOrThrow(cursor, "country");
                    int col13 = CursorColumns.getColumnIndexOrThrow(cursor, "country_code");
                    int col14 = CursorColumns.getColumnIndexOrThrow(cursor, "record_time");

                    AddressEntity row;
                    // moveToFirst returns false when there are no rows, which gives null; any rows
                    // after the first are ignored.
                    if (cursor.moveToFirst()) {
                        String userId = cursor.getString(col0);
                        double lat = cursor.getDouble(col1);
                        double lng = cursor.getDouble(col2);
                        // full_address_line goes through the same JSON decoding as in the list
                        // branches.
                        List fullAddressLine = JsonCodec.decodeStringList(cursor.getString(col3));
                        String subThoroughfare = cursor.getString(col4);
                        String thoroughfare = cursor.getString(col5);
                        String district = cursor.getString(col6);
                        String subLocality = cursor.getString(col7);
                        String locality = cursor.getString(col8);
                        String postCode = cursor.getString(col9);
                        String subAdmin = cursor.getString(col10);
                        String admin = cursor.getString(col11);
                        String country = cursor.getString(col12);
                        String countryCode = cursor.getString(col13);
                        long recordTime = cursor.getLong(col14);
                        row = new AddressEntity(userId, lat, lng, fullAddressLine, subThoroughfare,
                                thoroughfare, district, subLocality, locality, postCode, subAdmin,
                                admin, country, countryCode, recordTime);
                    } else {
                        row = null;
                    }
                    return row;
                } finally {
                    cursor.close();
                    // Type 1 releases the statement here, and finalize leaves it alone for this
                    // type.
                    statement.release();
                }
            }

            // Reads the rows exactly as type 0 does, but leaves the statement unreleased so
            // finalize can release it.
            case 2: {
                Cursor cursor = ComposeHelpers.rawQueryCopyingWindow(dao.database, statement, false);
                try {
                    int col0 = CursorColumns.getColumnIndexOrThrow(cursor, "user_id");
                    int col1 = CursorColumns.getColumnIndexOrThrow(cursor, "lat");
                    int col2 = CursorColumns.getColumnIndexOrThrow(cursor, "lng");
                    int col3 = CursorColumns.getColumnIndexOrThrow(cursor, "full_address_line");
                    int col4 = CursorColumns.getColumnIndexOrThrow(cursor, "sub_thoroughfare");
                    int col5 = CursorColumns.getColumnIndexOrThrow(cursor, "thoroughfare");
                    int col6 = CursorColumns.getColumnIndexOrThrow(cursor, "district");
                    int col7 = CursorColumns.getColumnIndexOrThrow(cursor, "sub_locality");
                    int col8 = CursorColumns.getColumnIndexOrThrow(cursor, "locality");
                    int col9 = CursorColumns.getColumnIndexOrThrow(cursor, "post_code");
                    int col10 = CursorColumns.getColumnIndexOrThrow(cursor, "sub_administrative_area");
                    int col11 = CursorColumns.getColumnIndexOrThrow(cursor, "administrative_area");
                    int col12 = CursorColumns.getColumnIndexOrThrow(cursor, "country");
                    int col13 = CursorColumns.getColumnIndexOrThrow(cursor, "country_code");
                    int col14 = CursorColumns.getColumnIndexOrThrow(cursor, "record_time");

                    // As in type 0, the result is an empty list, not null, when no rows match.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String userId = cursor.getString(col0);
                        double lat = cursor.getDouble(col1);
                        double lng = cursor.getDouble(col2);
                        List fullAddressLine = JsonCodec.decodeStringList(cursor.getString(col3));
                        String subThoroughfare = cursor.getString(col4);
                        String thoroughfare = cursor.getString(col5);
                        String district = cursor.getString(col6);
                        String subLocality = cursor.getString(col7);
                        String locality = cursor.getString(col8);
                        String postCode = cursor.getString(col9);
                        String subAdmin = cursor.getString(col10);
                        String admin = cursor.getString(col11);
                        String country = cursor.getString(col12);
                        String countryCode = cursor.getString(col13);
                        long recordTime = cursor.getLong(col14);
                        list.add(new AddressEntity(userId, lat, lng, fullAddressLine, subThoroughfare,
                                thoroughfare, district, subLocality, locality, postCode, subAdmin,
                                admin, country, countryCode, recordTime));
                    }
                    return list;
                } finally {
                    // Only the cursor is closed; for type 2 the statement is released in finalize.
                    cursor.close();
                }
            }

            // Handles type 3 and every value not matched above, returning the first row or null.
            default: {
                Cursor cursor = ComposeHelpers.rawQueryCopyingWindow(dao.database, statement, false);
                try {
                    int col0 = CursorColumns.getColumnIndexOrThrow(cursor, "user_id");
                    int col1 = CursorColumns.getColumnIndexOrThrow(cursor, "lat");
                    int col2 = CursorColumns.getColumnIndexOrThrow(cursor, "lng");
                    int col3 = CursorColumns.getColumnIndexOrThrow(cursor, "full_address_line");
                    int col4 = CursorColumns.getColumnIndexOrThrow(cursor, "sub_thoroughfare");
                    int col5 = CursorColumns.getColumnIndexOrThrow(cursor, "thoroughfare");
                    int col6 = CursorColumns.getColumnIndexOrThrow(cursor, "district");
                    int col7 = CursorColumns.getColumnIndexOrThrow(cursor, "sub_locality");
                    int col8 = CursorColumns.getColumnIndexOrThrow(cursor, "locality");
                    int col9 = CursorColumns.getColumnIndexOrThrow(cursor, "post_code");
                    int col10 = CursorColumns.getColumnIndexOrThrow(cursor, "sub_administrative_area");
                    int col11 = CursorColumns.getColumnIndexOrThrow(cursor, "administrative_area");
                    int col12 = CursorColumns.getColumnIndexOrThrow(cursor, "country");
                    int col13 = CursorColumns.getColumnIndexOrThrow(cursor, "country_code");
                    int col14 = CursorColumns.getColumnIndexOrThrow(cursor, "record_time");

                    AddressEntity row;
                    // A result with no rows gives null, and only the first of several rows is
                    // mapped.
                    if (cursor.moveToFirst()) {
                        String userId = cursor.getString(col0);
                        double lat = cursor.getDouble(col1);
                        double lng = cursor.getDouble(col2);
                        List fullAddressLine = JsonCodec.decodeStringList(cursor.getString(col3));
                        String subThoroughfare = cursor.getString(col4);
                        String thoroughfare = cursor.getString(col5);
                        String district = cursor.getString(col6);
                        String subLocality = cursor.getString(col7);
                        String locality = cursor.getString(col8);
                        String postCode = cursor.getString(col9);
                        String subAdmin = cursor.getString(col10);
                        String admin = cursor.getString(col11);
                        String country = cursor.getString(col12);
                        String countryCode = cursor.getString(col13);
                        long recordTime = cursor.getLong(col14);
                        row = new AddressEntity(userId, lat, lng, fullAddressLine, subThoroughfare,
                                thoroughfare, district, subLocality, locality, postCode, subAdmin,
                                admin, country, countryCode, recordTime);
                    } else {
                        row = null;
                    }
                    return row;
                } finally {
                    // The statement is not released here; for type 3 finalize does it.
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Types 2 and 3 release the statement when the callable is finalized, while 0 and 1
        // already released it at the end of call. Only the default branch calls super.finalize.
        switch (queryType) {
            case 2:
                statement.release();
                break;
            case 3:
                statement.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
