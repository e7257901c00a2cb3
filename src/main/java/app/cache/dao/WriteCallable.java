/*
 * Runs one bulk write of a List through a BusinessRelationDao helper inside a transaction,
 * choosing the helper by kind: 0 inserter, 1 listWriter, 2 listReplacer, 3 listUpdater, and any
 * other kind idInserter, which alone returns the new ids. It mirrors ListWriteCallable for List
 * input and the non-array helpers, but the id-returning branch sits at the default here and at
 * kind 0 there.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class WriteCallable implements Callable<Object> {
    public final int kind;
    public final BusinessRelationDao dao;
    /**
     * Passed straight to the helper, so each call writes the whole list as one batch under one
     * transaction.
     */
    public final List items;

    public WriteCallable(BusinessRelationDao dao, List list, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    BusinessRelationDao dao = this.dao;
                    PlacesDb db = dao.database;
                    db.beginTransaction();
                    try {
                        dao.inserter.insertAll(this.items);
                        // Reached only when insertAll returns; an exception skips it, so
                        // endTransaction discards every row of the batch rather than keeping a
                        // partial write.
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    // Returned after endTransaction, so the caller never gets Unit for a
                    // rolled-back write, since the exception propagates instead.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BusinessRelationDao dao = this.dao;
                    PlacesDb db = dao.database;
                    db.beginTransaction();
                    try {
                        dao.listWriter.writeAll(this.items);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    BusinessRelationDao dao = this.dao;
                    PlacesDb db = dao.database;
                    db.beginTransaction();
                    try {
                        dao.listReplacer.writeAll(this.items);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    BusinessRelationDao dao = this.dao;
                    PlacesDb db = dao.database;
                    db.beginTransaction();
                    try {
                        dao.listUpdater.writeAll(this.items);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    BusinessRelationDao dao = this.dao;
                    PlacesDb db = dao.database;
                    db.beginTransaction();
                    List ids;
                    try {
                        // The ids come back from the helper inside the transaction but are
                        // returned only after endTransaction commits it.
                        ids = dao.idInserter.insertReturningIds(this.items);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return ids;
                }
        }
    }
}
