/*
 * Runs one cached statement from the owner's dietQuery on the owner's database, with this.key and
 * this.rowId as its two arguments, inside nested try/finally blocks, and returns Hh.y_2.a once c()
 * and G() both complete.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb;

import java.util.concurrent.Callable;

public final class PreferenceDeleteCallable implements Callable {
    public final PlaceTagRepository owner;
    public final String key;
    public final int rowId;

    public PreferenceDeleteCallable(PlaceTagRepository owner, String key, int rowId) {
        this.owner = owner;
        this.key = key;
        this.rowId = rowId;
    }

    @Override
    public final Object call() {
        PlaceTagRepository db = this.owner;
        J3.F_2 sqlStatementCache = db.dietQuery;
        PlacesDb placesDb = db.database;
        P3.i_2 update = sqlStatementCache.b();
        update.j(1, this.key);
        // u takes the value before its position, unlike j above, so rowId is argument 2.
        update.u(this.rowId, 2);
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
            sqlStatementCache.o(update);
        }
    }
}
