/*
 * Holds the suspended state of PlacesRepository.insertFeatureSuspending; on resumption it records
 * the delivered result, sets the sign bit of label, and calls insertFeatureSuspending again with a
 * null entity and itself.
 */
package app.cache.dao;

import app.cache.entities.DbSortOptionEntity;
import app.coroutines.Continuation;

public final class SortOptionsContinuation extends Continuation {
   public int label;
   public PlacesRepository dao;
   public DbSortOptionEntity sortOptions;
   public Object result;
   public final PlacesRepository owner;

   public SortOptionsContinuation(PlacesRepository owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return PlacesRepository.insertFeatureSuspending(this.owner, (DbSortOptionEntity)null, this);
   }
}
