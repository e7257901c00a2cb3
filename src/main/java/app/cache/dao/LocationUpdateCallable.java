/*
 * Writes a latitude, a longitude, an enabled flag and a code through SettingsDao's pooled
 * statement inside one transaction, then returns Unit.INSTANCE. All values are captured at
 * construction, so every run of one callable binds the same values.
 */
package app.cache.dao;

import sql.SqlStatement;
import com.jalbenia.tech.cache.room.PlacesDb;

import app.callbacks.SqlStatementCache;


import kotlin.Unit;

import java.util.concurrent.Callable;

public final class LocationUpdateCallable implements Callable {
    public final double lat;
    public final double lng;
    public final SettingsDao owner;
    public final boolean enabled;
    public final String code;

    public LocationUpdateCallable(SettingsDao settingsDao, double d, double d2, boolean z, String str) {
        owner = settingsDao;
        lat = d;
        lng = d2;
        enabled = z;
        code = str;
    }

    @Override
    public final Object call() {
        SettingsDao settingsDao = owner;
        PlacesDb roomDatabase = settingsDao.database;
        SqlStatementCache statementWriter = settingsDao.insertAdapter;
        // The acquired statement is wrapped in a new SqlStatement before binding, and this wrapper
        // is what is passed back to release.
        SqlStatement acquire = new SqlStatement(statementWriter.acquire());
        acquire.bindDouble(1, lat);
        acquire.bindDouble(2, lng);
        // The flag is stored as 1 or 0 at index 3; bindLong takes the value before the index.
        acquire.bindLong((long) (enabled ? 1 : 0), 3);
        acquire.bindString(4, code);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            statementWriter.release(acquire);
        }
        return Unit.INSTANCE;
    }
}
