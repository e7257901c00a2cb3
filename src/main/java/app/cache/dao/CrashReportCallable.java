/*
 * Runs one of two jobs for a timestamp, chosen by kind. Kind 0 treats owner as a BasketDao and
 * executes the statement held in its basketItemOptionInsertAdapter with the timestamp in slot 1,
 * returning Unit. Any other kind packs the timestamp and a fatal value of 1 into a Bundle, hands
 * it to the k field of the owner cast to d8.m, and returns null.
 */
package app.cache.dao;

import android.os.Bundle;

import com.jalbenia.tech.cache.room.PlacesDb;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CrashReportCallable implements Callable {

    public final Object owner;

    public final long timestamp;

    public final int kind;

    public CrashReportCallable(Object owner, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                PlacesDb db = ((BasketDao) this.owner).database;
                J3.F_2 updateStatement = ((BasketDao) this.owner).basketItemOptionInsertAdapter;
                P3.i_2 stmt = updateStatement.b();
                stmt.u(this.timestamp, 1);
                // db.v sits in a finally so it runs whether c succeeds or throws, and the outer
                // finally returns stmt to its holder through o in either case.
                try {
                    db.i();
                    try {
                        stmt.c();
                        db.G();
                        return Unit.INSTANCE;
                    } finally {
                        db.v();
                    }
                } finally {
                    updateStatement.o(stmt);
                }
            default:
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", this.timestamp);
                ((d8.m) this.owner).k.i(bundle);
                return null;
        }
    }
}
