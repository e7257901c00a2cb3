/*
 * Runs a cached three-argument statement for one of two owners; kind 0 treats source as an
 * OptionalPayload and any other kind treats it as a PlacesStore. Argument 1 is always value.
 * Arguments 2 and 3 come from first and second, converted from FeatureType and FilterType by
 * OptionalPayload's helpers in kind 0, or cast to String otherwise. Each branch wraps i(), c() and
 * G() in nested finally blocks that call v() on the database and o() on the statement cache.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb;

import app.filters.FeatureType;
import app.filters.FilterType;

import java.util.concurrent.Callable;

public final class PreferenceWriteCallable implements Callable {
    public final int kind;
    /**
     * These are typed Object so one class can serve both branches; a source, first or second of
     * the wrong type for the chosen kind throws ClassCastException in call().
     */
    public final Object source;
    public final String value;
    public final Object first;
    public final Object second;

    public PreferenceWriteCallable(Object source, String value, Object first, Object second, int kind) {
        this.kind = kind;
        this.source = source;
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                OptionalPayload wrapper = (OptionalPayload) this.source;
                PlacesDb wrapper2 = wrapper.database;
                J3.F_2 sqlStatementCache2 = wrapper.statementCache;
                P3.i_2 update2 = sqlStatementCache2.b();
                update2.j(1, this.value);
                update2.j(2, OptionalPayload.nearbyTypeToString((FeatureType) this.first));
                update2.j(3, OptionalPayload.filterToString((FilterType) this.second));
                try {
                    wrapper2.i();
                    try {
                        update2.c();
                        wrapper2.G();
                        return Hh.y_2.a;
                    } finally {
                        wrapper2.v();
                    }
                } finally {
                    sqlStatementCache2.o(update2);
                }
            default:
                PlacesStore placesStore = (PlacesStore) this.source;
                J3.F_2 sqlStatementCache = placesStore.awardInsert;
                PlacesDb placesDb = placesStore.db;
                P3.i_2 update = sqlStatementCache.b();
                update.j(1, this.value);
                update.j(2, (String) this.first);
                update.j(3, (String) this.second);
                try {
                    placesDb.i();
                    try {
                        update.c();
                        placesDb.G();
                        return Hh.y_2.a;
                    } finally {
                        placesDb.v();
                    }
                } finally {
                    sqlStatementCache.o(update);
                }
        }
    }
}
