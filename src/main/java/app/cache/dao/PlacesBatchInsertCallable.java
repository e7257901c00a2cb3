/*
 * Inserts one batch of items into one of five stores on the OptionDao within a single database
 * transaction. The type chooses the store: 0 prices, 1 categories, 2 ingredients, 3 allergens, and
 * any other value availability. Every branch follows the same steps: begin the transaction,
 * insert, mark it successful, and end it in a finally block. If insert throws,
 * setTransactionSuccessful is skipped, so endTransaction does not commit the batch.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Callable that inserts a batch of entities into the corresponding store
 * inside a transaction. The {@code type} integer selects which store to use.
 */
public final class PlacesBatchInsertCallable implements Callable<Object> {

    /**
     * Any value other than 0 to 3 selects the availability store.
     */
    public final int type;
    public final OptionDao dao;
    /**
     * Passed unchanged to the chosen store's insert, so its elements must suit that store.
     */
    public final List items;

    public PlacesBatchInsertCallable(OptionDao dao,
                                     List items,
                                     int type) {
        this.type = type;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0: {
                PlacesDb database = dao.database;
                // The transaction begins outside the try, so endTransaction runs only for a
                // transaction that was actually opened.
                database.beginTransaction();
                try {
                    dao.pricesStore.insert(items);
                    // Reached only when insert returns normally, which marks the batch to be
                    // committed.
                    database.setTransactionSuccessful();
                    // Every branch returns the same shared Unit instance, never null.
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction on both success and failure; the batch is committed
                    // only if it was marked successful first.
                    database.endTransaction();
                }
            }
            case 1: {
                PlacesDb database = dao.database;
                database.beginTransaction();
                try {
                    dao.categoriesStore.insert(items);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 2: {
                PlacesDb database = dao.database;
                database.beginTransaction();
                try {
                    dao.ingredientsStore.insert(items);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 3: {
                PlacesDb database = dao.database;
                database.beginTransaction();
                try {
                    dao.allergensStore.insert(items);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Covers type 4 and every other value not matched above.
            default: {
                PlacesDb database = dao.database;
                database.beginTransaction();
                try {
                    dao.availabilityStore.insert(items);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
