/*
 * Holds the database handle that CountryQueryCallable reads when it runs a country query for this
 * DAO.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;


public final class CacheMetaDao extends ScreenUtils {
   public final PlacesDb_Impl database;

   public CacheMetaDao(PlacesDb_Impl database) {
      this.database = database;
      new InsertAdapter(database, 7);
      new InsertAdapter(database, 8);
      new UpdateEntityAdapter(database, 4);
   }
}
