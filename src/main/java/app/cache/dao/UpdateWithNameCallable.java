/*
 * Runs the statement from PlacesDaos.deleteAdapter once, with a name and an x/y pair bound at
 * positions 1 to 3. It executes with c() between the database's i() and G() calls. v() and then
 * the adapter's o() run in finally blocks, so both happen even when execution throws.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb;

import java.util.concurrent.Callable;

public final class UpdateWithNameCallable implements Callable {
    public final String $name;
    public final double $x;
    public final double $y;
    public final PlacesDaos this$0;

    public UpdateWithNameCallable(PlacesDaos placesDaos, String name, double x, double y) {
        this.this$0 = placesDaos;
        this.$name = name;
        this.$x = x;
        this.$y = y;
    }

    @Override
    public final Object call() {
        PlacesDb __db = this.this$0.database;
        J3.F_2 lmdeleteStmt = this.this$0.deleteAdapter;
        P3.i_2 localDeleteStmt = lmdeleteStmt.b();
        localDeleteStmt.j(1, this.$name);
        localDeleteStmt.o(2, this.$x);
        localDeleteStmt.o(3, this.$y);
        try {
            __db.i();
            try {
                // G() is skipped if c() throws, but v() still runs.
                localDeleteStmt.c();
                __db.G();
            } finally {
                __db.v();
            }
        } finally {
            // The statement from b() goes back through o() whether or not the inner block threw.
            lmdeleteStmt.o(localDeleteStmt);
        }
        return Hh.y_2.a;
    }
}
