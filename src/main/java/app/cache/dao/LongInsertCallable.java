/*
 * Executes the statement held in a BasketDao's basketItemOptionUpdateAdapter with index in slot 1
 * and timestamp in slot 2, returning Unit once it completes.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LongInsertCallable implements Callable {

    public final BasketDao owner;

    public final int index;

    public final long timestamp;

    public LongInsertCallable(BasketDao dao, int index, long timestamp) {
        this.owner = dao;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        PlacesDb db = this.owner.database;
        J3.F_2 deleteStatement = this.owner.basketItemOptionUpdateAdapter;
        P3.i_2 stmt = deleteStatement.b();
        stmt.u(index, 1);
        stmt.u(timestamp, 2);
        // The nesting matches the other DAO callables: db.v runs even if c throws, and stmt always
        // goes back to its holder through o.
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
            deleteStatement.o(stmt);
        }
    }
}
