/*
 * Wraps one of three suspending calls as a Function1 that takes a Continuation. The object to call
 * on and its argument are captured at construction. invoke supplies the continuation and returns
 * the static helper's result unchanged.
 */
package app.cache.dao;

import java.util.ArrayList;

import app.cache.entities.DbSortOptionEntity;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class ReturningCallback implements Function1 {
    /**
     * 0 calls OptionDao.clearAndInsert, 1 calls BusinessRelationDao.replaceServiceLinks, and any
     * other value calls PlacesRepository.insertFeatureSuspending.
     */
    public final int caseIndex;
    public final Object owner;
    public final Object argument;

    public ReturningCallback(Object owner, int caseIndex, Object argument) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int caseIndex = this.caseIndex;
        // The input must be a Continuation, and owner and argument must have the types of the
        // chosen case. Otherwise the casts throw ClassCastException.
        Continuation callback = (Continuation) input;
        switch(caseIndex) {
            case 0:
                return OptionDao.clearAndInsert(((OptionDao)this.owner), ((String)this.argument), callback);
            case 1:
                return BusinessRelationDao.replaceServiceLinks(((BusinessRelationDao)this.owner), ((ArrayList)this.argument), callback);
            default:
                PlacesRepository placesRepository = (PlacesRepository)this.owner;
                DbSortOptionEntity dbSortOptionEntity = (DbSortOptionEntity)this.argument;
                return PlacesRepository.insertFeatureSuspending(placesRepository, dbSortOptionEntity, callback);
        }
    }
}
