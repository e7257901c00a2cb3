/*
 * Applies one basket entity through a BasketDao adapter chosen by action: 0 passes it to
 * basketDeleteAdapter.v and any other value passes it to basketItemOptionUpsert.A.
 */
package app.cache.dao;

import app.basket4.DbBasketEntity;

import com.jalbenia.tech.cache.room.PlacesDb;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpsertCallable implements Callable {

    public final BasketDao owner;

    public final DbBasketEntity entity;

    public final int action;

    public UpsertCallable(BasketDao dao, DbBasketEntity entity, int action) {
        this.action = action;
        this.owner = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (action) {
            case 0:
                PlacesDb db = owner.database;
                db.i();
                // Both paths share the same shape: the adapter call sits between db.i and db.G, so
                // if it throws, db.G is skipped while db.v in the finally still runs.
                try {
                    owner.basketDeleteAdapter.v(entity);
                    db.G();
                    return Unit.INSTANCE;
                } finally {
                    db.v();
                }
            default:
                PlacesDb db2 = owner.database;
                db2.i();
                try {
                    owner.basketItemOptionUpsert.A(entity);
                    db2.G();
                    return Unit.INSTANCE;
                } finally {
                    db2.v();
                }
        }
    }
}
