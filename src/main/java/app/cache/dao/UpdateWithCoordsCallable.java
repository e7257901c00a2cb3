/*
 * Runs the statement from PlacesDaos.insertAdapter once, with a timestamp, a key and a lat/lng
 * pair taken from the constructor. It binds them at positions 1 to 4 and executes with c() between
 * the database's i() and G() calls. v() and the adapter's o() sit in nested finally blocks, so
 * both run even if execution throws.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb;

import java.util.concurrent.Callable;

public final class UpdateWithCoordsCallable implements Callable {
    public final PlacesDaos this$0;
    public final long $ts;
    public final String $key;
    public final double $lat;
    public final double $lng;

    public UpdateWithCoordsCallable(PlacesDaos placesDaos, long ts, String key, double lat, double lng) {
        this.this$0 = placesDaos;
        this.$ts = ts;
        this.$key = key;
        this.$lat = lat;
        this.$lng = lng;
    }

    @Override
    public final Object call() {
        PlacesDb __db = this.this$0.database;
        J3.F_2 lmdeleteStmt = this.this$0.insertAdapter;
        P3.i_2 localDeleteStmt = lmdeleteStmt.b();
        // The timestamp is bound at 1, the key at 2 and the coordinates at 3 and 4, in the order
        // the statement's placeholders expect.
        localDeleteStmt.u(this.$ts, 1);
        localDeleteStmt.j(2, this.$key);
        localDeleteStmt.o(3, this.$lat);
        localDeleteStmt.o(4, this.$lng);
        try {
            __db.i();
            try {
                // G() runs only when c() returns normally, while v() runs in either case.
                localDeleteStmt.c();
                __db.G();
            } finally {
                __db.v();
            }
        } finally {
            // o() receives the same statement obtained from b(), after the inner block has
            // finished.
            lmdeleteStmt.o(localDeleteStmt);
        }
        return Hh.y_2.a;
    }
}
