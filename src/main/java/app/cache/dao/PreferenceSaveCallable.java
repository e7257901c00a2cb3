/*
 * Runs one of two cached statements from the owner, with this.key and the text form of
 * this.category as arguments 1 and 2; kind 0 uses ingredientQuery and any other kind uses
 * upsertHelper. Both branches follow the same order: take the statement with b(), set the
 * arguments, call i(), c() and G() on the database, then call v() and o() in finally blocks so
 * they run even if a step throws.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb;

import app.model2.PreferenceType;

import java.util.concurrent.Callable;

public final class PreferenceSaveCallable implements Callable {
    public final int kind;
    public final String key;
    public final PreferenceType category;
    public final PlaceTagRepository owner;

    public PreferenceSaveCallable(PlaceTagRepository db, String key, PreferenceType category, int kind) {
        this.kind = kind;
        this.owner = db;
        this.key = key;
        this.category = category;
    }

    @Override
    public final Object call() {
        // Only 0 is tested; 1, -1 or any other value reaches the default branch.
        switch (this.kind) {
            case 0:
                PlaceTagRepository db = this.owner;
                J3.F_2 sqlStatementCache = db.ingredientQuery;
                PlacesDb placesDb = db.database;
                P3.i_2 update = sqlStatementCache.b();
                update.j(1, this.key);
                update.j(2, PlaceTagRepository.kindToString(this.category));
                try {
                    placesDb.i();
                    try {
                        update.c();
                        placesDb.G();
                        return Hh.y_2.a;
                    } finally {
                        placesDb.v();
                    }
                } finally {
                    // o() gets the statement back on every path, including when i() throws before
                    // c() runs.
                    sqlStatementCache.o(update);
                }
            default:
                db = this.owner;
                PlacesDb placesDb2 = db.database;
                J3.F_2 sqlStatementCache2 = db.upsertHelper;
                P3.i_2 update2 = sqlStatementCache2.b();
                update2.j(1, this.key);
                update2.j(2, PlaceTagRepository.kindToString(this.category));
                try {
                    placesDb2.i();
                    try {
                        update2.c();
                        placesDb2.G();
                        return Hh.y_2.a;
                    } finally {
                        placesDb2.v();
                    }
                } finally {
                    sqlStatementCache2.o(update2);
                }
        }
    }
}
