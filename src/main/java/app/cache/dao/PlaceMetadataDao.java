/*
 * Holds a database handle together with a DeleteOrUpdateStatement and an upsertAdapter combining
 * an InsertAdapter and an UpdateEntityAdapter, all created once in the constructor for the same
 * database.
 */
package app.cache.dao;

import com.google.android.gms.internal.measurement.UpsertionAdapter;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;


public final class PlaceMetadataDao extends ScreenUtils {
   public final PlacesDb_Impl database;
   public final DeleteOrUpdateStatement deleteAdapter;
   public final UpsertionAdapter upsertAdapter;

   public PlaceMetadataDao(PlacesDb_Impl database) {
      this.database = database;
      new InsertAdapter(database, 24);
      this.deleteAdapter = new DeleteOrUpdateStatement(database, 26);
      this.upsertAdapter = new UpsertionAdapter(new InsertAdapter(database, 25), 14, new UpdateEntityAdapter(database, 17));
   }
}
