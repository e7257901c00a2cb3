/*
 * Holds the suspended state of PlaceFilterDao.savePlaceFilters: on resumption it stores the
 * delivered result, sets the sign bit of label (e.g. label 1 becomes -2147483647), and calls
 * savePlaceFilters again with null arguments and itself.
 */
package app.cache.dao;

import java.util.List;

import app.coroutines.Continuation;
import app.filters.FeatureType;
import app.filters.FilterType;

public final class FeatureSortContinuation extends Continuation {
   public List items;
   public Object result;
   public int label;
   public PlaceFilterDao dao;
   public String query;
   public FeatureType featureType;
   public FilterType sortBy;
   public final PlaceFilterDao owner;

   public FeatureSortContinuation(PlaceFilterDao owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.savePlaceFilters((String)null, (FeatureType)null, (FilterType)null, (List)null, this);
   }
}
