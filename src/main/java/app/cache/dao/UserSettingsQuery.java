/*
 * Reads the first row of a user-settings query into a DbUserSettingsEntity, or returns null when
 * the cursor is empty. Both type branches map the same eight columns the same way, including
 * converting the measurement text to MeasurementSystem. They differ in query lifetime. Type 0
 * releases the query only in finalize. Other types release it at the end of each call and let
 * finalize fall through to the superclass.
 */
package app.cache.dao;

import android.database.Cursor;

import app.cache.entities.DbUserSettingsEntity;
import app.callbacks.RoomSqlQuery;
import app.db.util.DBUtil;

import app.db.cursor.CursorUtil;

import app.model2.MeasurementSystem;

import java.util.concurrent.Callable;

public final class UserSettingsQuery implements Callable {
    public final int type;
    public final RoomSqlQuery query;
    /**
     * Only owner.database is used, as the connection the query runs against.
     */
    public final SettingsDao owner;

    public UserSettingsQuery(SettingsDao settingsDao, RoomSqlQuery roomSQLiteQuery, int i) {
        owner = settingsDao;
        query = roomSQLiteQuery;
        type = i;
    }

    @Override
    public final Object call() {
        Object object;
        switch (type) {
            case 0:
                Cursor query2 = DBUtil.query(owner.database, query, false);
                try {
                    // Columns are looked up by name, so a query that lacks one throws before any
                    // row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndex(query2, "user_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndex(query2, "is_onboarding_completed");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndex(query2, "active_lat");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndex(query2, "active_lng");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndex(query2, "is_using_current_location");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndex(query2, "payment_country_code");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndex(query2, "measurement_system");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndex(query2, "marketing_communication_country_code");
                    if (query2.moveToFirst()) {
                        String string = query2.getString(columnIndexOrThrow);
                        // Any non-zero int counts as true: for example, 2 maps to true and 0 to
                        // false.
                        boolean z = query2.getInt(columnIndexOrThrow2) != 0;
                        // isNull is checked first so that a missing coordinate becomes null rather
                        // than the 0.0 that getDouble would give.
                        Double valueOf = query2.isNull(columnIndexOrThrow3) ? null : Double.valueOf(query2.getDouble(columnIndexOrThrow3));
                        Double valueOf2 = query2.isNull(columnIndexOrThrow4) ? null : Double.valueOf(query2.getDouble(columnIndexOrThrow4));
                        boolean z2 = query2.getInt(columnIndexOrThrow5) != 0;
                        String string2 = query2.getString(columnIndexOrThrow6);
                        String string3 = query2.getString(columnIndexOrThrow7);
                        MeasurementSystem measurementSystem;
                        // Matching is exact and case-sensitive: "Metric" and "Imperial" map to the
                        // enum, while for example "metric" throws IllegalArgumentException with
                        // the raw value in its message.
                        if (!string3.equals("Metric")) {
                            if (!string3.equals("Imperial")) {
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string3));
                            }
                            measurementSystem = MeasurementSystem.Imperial;
                        } else {
                            measurementSystem = MeasurementSystem.Metric;
                        }
                        object = new DbUserSettingsEntity(string, z, valueOf, valueOf2, z2, string2, measurementSystem, query2.getString(columnIndexOrThrow8));
                    } else {
                        object = null;
                    }
                    // The cursor is closed in finally whether the row mapped, was absent, or the
                    // enum conversion threw.
                    return object;
                } finally {
                    query2.close();
                }
            // Reached for every type other than 0; the reading logic is the same as case 0.
            default:
                Cursor query3 = DBUtil.query(owner.database, query, false);
                try {
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndex(query3, "user_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndex(query3, "is_onboarding_completed");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndex(query3, "active_lat");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndex(query3, "active_lng");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndex(query3, "is_using_current_location");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndex(query3, "payment_country_code");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndex(query3, "measurement_system");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndex(query3, "marketing_communication_country_code");
                    if (query3.moveToFirst()) {
                        String string4 = query3.getString(columnIndexOrThrow9);
                        boolean z3 = query3.getInt(columnIndexOrThrow10) != 0;
                        Double valueOf3 = query3.isNull(columnIndexOrThrow11) ? null : Double.valueOf(query3.getDouble(columnIndexOrThrow11));
                        Double valueOf4 = query3.isNull(columnIndexOrThrow12) ? null : Double.valueOf(query3.getDouble(columnIndexOrThrow12));
                        boolean z4 = query3.getInt(columnIndexOrThrow13) != 0;
                        String string5 = query3.getString(columnIndexOrThrow14);
                        String string6 = query3.getString(columnIndexOrThrow15);
                        MeasurementSystem measurementSystem2;
                        if (!string6.equals("Metric")) {
                            if (!string6.equals("Imperial")) {
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string6));
                            }
                            measurementSystem2 = MeasurementSystem.Imperial;
                        } else {
                            measurementSystem2 = MeasurementSystem.Metric;
                        }
                        object = new DbUserSettingsEntity(string4, z3, valueOf3, valueOf4, z4, string5, measurementSystem2, query3.getString(columnIndexOrThrow16));
                    } else {
                        object = null;
                    }
                    return object;
                } finally {
                    query3.close();
                    // Releasing here ties the query's lifetime to one call rather than to this
                    // object, which is why finalize does not release it for these types.
                    query.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (type) {
            case 0:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

}
