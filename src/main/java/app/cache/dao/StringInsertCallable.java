/*
 * Executes the statement held in a BasketDao's basketItemOptionDeleteAdapter with userId,
 * basketId, merchantId and currencyCode bound to slots 1 to 4 in that order, returning Unit once
 * it completes.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StringInsertCallable implements Callable {

    public final BasketDao owner;

    public final String userId;

    public final String basketId;

    public final String merchantId;

    public final String currencyCode;

    public StringInsertCallable(BasketDao dao, String userId, String basketId, String merchantId, String currencyCode) {
        this.owner = dao;
        this.userId = userId;
        this.basketId = basketId;
        this.merchantId = merchantId;
        this.currencyCode = currencyCode;
    }

    @Override
    public final Object call() {
        PlacesDb db = this.owner.database;
        J3.F_2 insertStatement = this.owner.basketItemOptionDeleteAdapter;
        P3.i_2 stmt = insertStatement.b();
        stmt.j(1, this.userId);
        stmt.j(2, this.basketId);
        stmt.j(3, this.merchantId);
        stmt.j(4, this.currencyCode);
        // As in the other DAO callables, db.v runs whether c succeeds or throws, and the outer
        // finally always returns stmt to its holder through o.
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
            insertStatement.o(stmt);
        }
    }
}
