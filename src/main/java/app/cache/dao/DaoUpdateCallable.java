/*
 * Runs one of two deferred operations behind a Callable, chosen by the constructor that built it
 * and recorded in kind. Kind 0 executes a cached update/delete statement from a SettingsDao inside
 * a transaction and returns UnitValue.INSTANCE. Kind 1, when enabled is true, schedules a
 * ResultRunnable on a TaskRunner's executor and returns null without waiting.
 */
package app.cache.dao;

import sql.SqlStatement;
import app.callback.ResultCallback;
import app.callbacks.SqlStatementCache;
import app.concurrent.TaskRunner;
import app.concurrent.ThreadPools;
import app.util.sync.Holder;
import com.jalbenia.tech.cache.room.PlacesDb;
import concurrency.ExecutorTask;
import results.UnitValue;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DaoUpdateCallable implements Callable {
    public final int kind;
    public final boolean enabled;
    /**
     * type and target hold different objects per kind, and call casts them by kind: a String and a
     * SettingsDao for kind 0, a TaskRunner and a ResultCallback for kind 1.
     */
    public final Object type;
    public final Object target;

    public DaoUpdateCallable(boolean enabled, TaskRunner taskRunner, ResultCallback resultCallback) {
        this.kind = 1;
        this.enabled = enabled;
        this.type = taskRunner;
        this.target = resultCallback;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Any nonzero kind takes the scheduling path; when enabled is false, nothing is scheduled.
        if (this.kind != 0) {
            if (this.enabled) {
                Object obj = this.type;
                ResultCallback resultCallback = (ResultCallback) this.target;
                TaskRunner taskRunner = (TaskRunner) obj;
                ResultRunnable resultRunnable = new ResultRunnable(taskRunner, 15, resultCallback);
                ExecutorService executorService = ThreadPools.executor;
                Holder holder = new Holder();
                Executor executor = taskRunner.executor;
                // execute only hands the task to the runner's executor, so the callback gets its
                // result later and not through this call's return value.
                executor.execute(new ExecutorTask(resultRunnable, executor, holder, 11));
            }
            return null;
        }
        SettingsDao settingsDao = (SettingsDao) this.target;
        PlacesDb placesDb = settingsDao.database;
        SqlStatementCache statementCache = settingsDao.deleteAdapter;
        // The statement is borrowed from the cache and handed back in the outer finally, so a
        // failed update still returns it.
        SqlStatement statement = statementCache.acquire();
        int flag = 0;
        if (this.enabled) {
            flag = 1;
        }
        statement.bindLong(flag, 1);
        statement.bindString(2, (String) this.type);
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the change back.
            placesDb.beginTransaction();
            try {
                statement.executeUpdateDelete();
                placesDb.setTransactionSuccessful();
            } finally {
                placesDb.endTransaction();
            }
        } finally {
            statementCache.release(statement);
        }
        return UnitValue.INSTANCE;
    }

    public DaoUpdateCallable(SettingsDao settingsDao, boolean enabled, String value) {
        this.kind = 0;
        this.target = settingsDao;
        this.enabled = enabled;
        this.type = value;
    }
}
