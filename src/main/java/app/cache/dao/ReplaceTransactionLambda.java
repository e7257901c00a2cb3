/*
 * Acts as the suspend body of two parallel replace operations, chosen by action: 0 uses the repo's
 * settingsLoader statement and ListWriteCallable mode 1, while any other value uses serviceLoader
 * and mode 2. When clearFirst is set, the chosen statement first runs with key in slot 1. The item
 * list is then handed to ComposeUiUtils.runInTransaction wrapped in a ListWriteCallable. A
 * suspension marker from that call is passed straight back, and any other result becomes Unit.
 */
package app.cache.dao;

import app.ui.compose4.ComposeUiUtils;

import com.jalbenia.tech.cache.room.PlacesDb;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class ReplaceTransactionLambda implements Function1 {

    /**
     * 0 picks the settings path; every other value picks the services path.
     */
    public final int action;

    public final BusinessRelationDao repo;

    public final ArrayList items;

    public final boolean clearFirst;

    public final String key;

    public ReplaceTransactionLambda(BusinessRelationDao dao, boolean clearFirst, String key, ArrayList items, int action) {
        this.action = action;
        this.repo = dao;
        this.clearFirst = clearFirst;
        this.key = key;
        this.items = items;
    }

    /** For callers holding any List: the items are copied into the ArrayList the writes take. */
    public ReplaceTransactionLambda(BusinessRelationDao dao, boolean clearFirst, String key, java.util.List items, int action) {
        // Because the copy is made here, later changes to the caller's list do not reach the
        // writes.
        this(dao, clearFirst, key, new ArrayList(items), action);
    }

    @Override
    public final Object invoke(Object obj) {
        Object write;

        switch (action) {
            case 0:
                Continuation continuation = (Continuation) obj;
                BusinessRelationDao repo = this.repo;
                PlacesDb placesDb = repo.database;
                // The clear step runs to completion on the calling thread before runInTransaction
                // is even called; placesDb.e() precedes it, and placesDb.v sits in a finally so it
                // runs even if c throws.
                if (clearFirst) {
                    placesDb.e();
                    J3.F_2 deleteStatement = repo.settingsLoader;
                    P3.i_2 stmt = deleteStatement.b();
                    stmt.j(1, key);
                    try {
                        placesDb.i();
                        try {
                            stmt.c();
                            placesDb.G();
                        } finally {
                            placesDb.v();
                        }
                    } finally {
                        deleteStatement.o(stmt);
                    }
                }
                write = ComposeUiUtils.runInTransaction(placesDb, new ListWriteCallable(repo, this.items, 1), continuation);
                // Returning the marker unchanged is how a suspended write is reported to the
                // coroutine that invoked this lambda.
                if (write == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return write;
                }
                return Unit.INSTANCE;
            default:
                Continuation continuation2 = (Continuation) obj;
                BusinessRelationDao repo2 = this.repo;
                PlacesDb placesDb2 = repo2.database;
                // Same steps as case 0, differing only in the statement holder and the
                // ListWriteCallable mode.
                if (clearFirst) {
                    placesDb2.e();
                    J3.F_2 deleteStatement = repo2.serviceLoader;
                    P3.i_2 stmt = deleteStatement.b();
                    stmt.j(1, key);
                    try {
                        placesDb2.i();
                        try {
                            stmt.c();
                            placesDb2.G();
                        } finally {
                            placesDb2.v();
                        }
                    } finally {
                        deleteStatement.o(stmt);
                    }
                }
                write = ComposeUiUtils.runInTransaction(placesDb2, new ListWriteCallable(repo2, this.items, 2), continuation2);
                if (write == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return write;
                }
                return Unit.INSTANCE;
        }
    }
}
