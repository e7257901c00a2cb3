/*
 * Binds a feature type, as text from BusinessRelationDao.orderTypeToString, and an id into a
 * statement borrowed from a SqlStatementCache, executes it inside a transaction and returns
 * Unit.INSTANCE. The statement goes back to its cache only after the transaction ends, on success
 * or failure.
 */
package app.cache.dao;

import app.callbacks.SqlStatementCache;
import com.jalbenia.tech.cache.room.PlacesDb;
import kotlin.Unit;
import app.filters.FeatureType;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs one cached two-parameter statement inside a transaction. Kind 0 uses the statement from
 * similarLoader (the filter options of a feature type and location), and any other kind uses the one
 * from categoryLoader (the pages of businesses of a feature type and location).
 */
public final class UpdateCallable implements Callable<Object> {
    public final int kind;
    public final BusinessRelationDao dao;
    public final String id;
    /**
     * Bound as placeholder 1 after conversion by orderTypeToString; id is placeholder 2.
     */
    public final FeatureType orderType;

    public UpdateCallable(BusinessRelationDao dao, FeatureType order_type, String id, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.orderType = order_type;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                PlacesDb isl_db = this.dao.database;
                SqlStatementCache isl_artCache = this.dao.similarLoader;
                // The statement is borrowed here and returned in the outer finally, after
                // endTransaction has run in the inner one.
                SupportSQLiteStatement isl_st = isl_artCache.acquire();
                isl_st.bindString(1, BusinessRelationDao.orderTypeToString(this.orderType));
                isl_st.bindString(2, this.id);
                try {
                    // Opened inside the try, so an exception from beginTransaction still returns
                    // the statement to the cache.
                    isl_db.beginTransaction();
                    try {
                        // If execute throws, setTransactionSuccessful is skipped and
                        // endTransaction rolls the change back.
                        isl_st.execute();
                        isl_db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        isl_db.endTransaction();
                    }
                } finally {
                    isl_artCache.release(isl_st);
                }
            // Same sequence as kind 0, with categoryLoader's statement; kinds 1 and above all come
            // here.
            default:
                PlacesDb isl_db2 = this.dao.database;
                SqlStatementCache isl_catCache = this.dao.categoryLoader;
                SupportSQLiteStatement isl_st2 = isl_catCache.acquire();
                isl_st2.bindString(1, BusinessRelationDao.orderTypeToString(this.orderType));
                isl_st2.bindString(2, this.id);
                try {
                    isl_db2.beginTransaction();
                    try {
                        isl_st2.execute();
                        isl_db2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        isl_db2.endTransaction();
                    }
                } finally {
                    isl_catCache.release(isl_st2);
                }
        }
    }
}
