/*
 * Runs one bulk write of an ArrayList through a BusinessRelationDao helper inside a database
 * transaction, with kind choosing the helper: 0 inserts and returns the new ids, 1 and 2 pass the
 * list to arrayWriter and arrayReplacer, and any other kind to arrayUpdater. Each branch marks the
 * transaction successful only after the helper returns, so an exception leaves it unmarked and
 * endTransaction rolls the whole batch back.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ListWriteCallable implements Callable<Object> {
    public final int kind;
    public final BusinessRelationDao dao;
    /**
     * The callable keeps the reference it was given and hands that same list to the helper on
     * every call.
     */
    public final ArrayList items;

    public ListWriteCallable(BusinessRelationDao dao, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    BusinessRelationDao dao = this.dao;
                    PlacesDb db = dao.database;
                    db.beginTransaction();
                    List ids;
                    try {
                        // ids is assigned inside try and read after finally, which is valid
                        // because any exception skips the return.
                        ids = dao.arrayIdInserter.insertReturningIds(this.items);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return ids;
                }
            case 1:
                {
                    BusinessRelationDao dao = this.dao;
                    PlacesDb db = dao.database;
                    db.beginTransaction();
                    try {
                        dao.arrayWriter.writeAll(this.items);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    // Write kinds return Unit.INSTANCE, so a caller treating the result as a
                    // Kotlin Unit gets a value rather than null.
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    BusinessRelationDao dao = this.dao;
                    PlacesDb db = dao.database;
                    db.beginTransaction();
                    try {
                        dao.arrayReplacer.writeAll(this.items);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            // Kind 3 and every unknown value land here.
            default:
                {
                    BusinessRelationDao dao = this.dao;
                    PlacesDb db = dao.database;
                    db.beginTransaction();
                    try {
                        dao.arrayUpdater.writeAll(this.items);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
