/*
 * Runs one single-parameter write statement from OptionDao inside a transaction, with the
 * statement picked by type: 0 takes optionsInserter, 1 takes optionsDeleter, and anything else
 * takes optionsUpdater. The string value is bound at index 1 and executeUpdateDelete runs inside
 * the transaction. The pooled statement goes back to its cache in the outer finally. Returns
 * Unit.INSTANCE so that callers expecting a Kotlin Unit result can use it.
 */
package app.cache.dao;

import sql.SqlStatement;
import com.jalbenia.tech.cache.room.PlacesDb;

import app.callbacks.SqlStatementCache;


import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ExecuteStatementCallable implements Callable {
    public final int type;
    public final OptionDao owner;
    public final String value;

    public ExecuteStatementCallable(OptionDao optionsDao, String str, int i) {
        type = i;
        owner = optionsDao;
        value = str;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0:
                OptionDao optionsDao = owner;
                PlacesDb roomDatabase = optionsDao.database;
                SqlStatementCache statementCache = optionsDao.optionsInserter;
                // acquire hands out a pooled statement that must go back through release, and the
                // outer finally does this even when the update throws.
                var acquire = statementCache.acquire();
                acquire.bindString(1, value);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Marking success before endTransaction is what commits the write; if
                        // executeUpdateDelete throws, this line is skipped and endTransaction
                        // rolls the write back.
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    statementCache.release(acquire);
                }
                return Unit.INSTANCE;
            case 1:
                OptionDao optionsDao2 = owner;
                SqlStatementCache deleteStatementCache = optionsDao2.optionsDeleter;
                PlacesDb database = optionsDao2.database;
                // Same sequence as case 0; only the statement cache differs.
                var someStatement = deleteStatementCache.acquire();
                someStatement.bindString(1, value);
                try {
                    database.beginTransaction();
                    try {
                        someStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatementCache.release(someStatement);
                }
                return Unit.INSTANCE;
            // Reached for every type other than 0 and 1, including negatives.
            default:
                OptionDao optionsDao3 = owner;
                PlacesDb roomDatabase2 = optionsDao3.database;
                SqlStatementCache statementCache2 = optionsDao3.optionsUpdater;
                var acquire2 = statementCache2.acquire();
                acquire2.bindString(1, value);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    statementCache2.release(acquire2);
                }
                return Unit.INSTANCE;
        }
    }
}
