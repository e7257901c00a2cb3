/*
 * Wraps one saveTag call as a Function1: category, key, count and ignoreCase are fixed at
 * construction and passed, with the continuation given to invoke, to dao.saveTag.
 */
package app.cache.dao;

import kotlin.jvm.functions.Function1;

import app.model2.PreferenceType;

public final class SelectionInvoker implements Function1 {
    public final PlaceTagRepository dao;
    public final PreferenceType category;
    public final String key;
    public final int count;
    public final boolean ignoreCase;

    public SelectionInvoker(PlaceTagRepository dao, PreferenceType category, String key, int count, boolean ignoreCase) {
        this.dao = dao;
        this.category = category;
        this.key = key;
        this.count = count;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Continuation, or this cast throws ClassCastException.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        // Whatever saveTag returns is returned unchanged, so each invoke repeats the same save
        // with the same captured values.
        return this.dao.saveTag(this.category, this.key, this.count, this.ignoreCase, continuation);
    }
}
