/*
 * Runs one of two read queries for SettingsDao2 against its database. Kind 0 returns a single
 * nullable Long from the first column of the first row, and any other kind maps the first row to a
 * MerchantEntity. Each path closes its cursor in a finally block. Kind 0 also releases its
 * statement right after reading; kind 1 releases it only when finalize runs.
 */
package app.cache.dao;

import android.database.Cursor;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import java.util.concurrent.Callable;

import app.cache.entities.MerchantEntity;

public final class QueryCallable3 implements Callable {
    public final int kind;
    public final SettingsDao2 this$0;
    public final androidx.room.RoomSQLiteQuery $_statement;

    public QueryCallable3(SettingsDao2 settingsDao2, androidx.room.RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.this$0 = settingsDao2;
        this.$_statement = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    PlacesDb_Impl database = this.this$0.database;
                    androidx.room.RoomSQLiteQuery statement = this.$_statement;
                    // The cursor comes from Ih.I_2.L for this statement. The finally block below
                    // runs close and release even when reading throws.
                    Cursor cursor = Ih.I_2.L(database, statement, false);
                    try {
                        // Returns null both when there is no row and when column 0 is NULL. The
                        // isNull check stops a NULL from being read as a number.
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                }
            default:
                {
                    Cursor cursor = Ih.I_2.L(this.this$0.database, this.$_statement, false);
                    MerchantEntity merchantEntity;
                    try {
                        // Column positions are looked up by name once, before any reading, so the
                        // mapping does not depend on the order of the selected columns.
                        int columnIndexOrThrow = a.a_2.B(cursor, "id");
                        int columnIndexOrThrow2 = a.a_2.B(cursor, "name");
                        int columnIndexOrThrow3 = a.a_2.B(cursor, "image");
                        int columnIndexOrThrow4 = a.a_2.B(cursor, "enabled");
                        int columnIndexOrThrow5 = a.a_2.B(cursor, "subscription_trialed");
                        int columnIndexOrThrow6 = a.a_2.B(cursor, "updated_at");
                        // Only the first row is read, and further rows are ignored. An empty
                        // result gives a null MerchantEntity.
                        if (cursor.moveToFirst()) {
                            String id = cursor.getString(columnIndexOrThrow);
                            String name = cursor.getString(columnIndexOrThrow2);
                            String image = cursor.getString(columnIndexOrThrow3);
                            // Both flags are stored as integers, and any non-zero value reads as
                            // true.
                            boolean enabled = cursor.getInt(columnIndexOrThrow4) != 0;
                            boolean subscriptionTrialed = cursor.getInt(columnIndexOrThrow5) != 0;
                            long updatedAt = cursor.getLong(columnIndexOrThrow6);
                            merchantEntity = new MerchantEntity(id, name, image, enabled, subscriptionTrialed, updatedAt);
                        } else {
                            merchantEntity = null;
                        }
                    } finally {
                        // Only the cursor is closed here; this path does not release the
                        // statement, which is left to finalize for kind 1.
                        cursor.close();
                    }
                    return merchantEntity;
                }
        }
    }

    // The single-row query keeps its statement until this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Kind 0 already released its statement in call(), so only kind 1 releases here. Every
        // other kind just runs the superclass finalizer.
        switch (this.kind) {
            case 1:
                this.$_statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
