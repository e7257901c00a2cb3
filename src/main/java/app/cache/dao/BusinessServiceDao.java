/*
 * Gives access to the business_services table through its database handle and an upsertAdapter
 * that pairs a plain-INSERT BusinessServiceInsertAdapter (mode 1) with an EntityUpdateAdapter2;
 * the insert adapter's bind reads this object's jsonConverter.
 */
package app.cache.dao;

import com.google.android.gms.internal.measurement.UpsertionAdapter;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;


public final class BusinessServiceDao extends ScreenUtils {
   public final JsonCodec jsonConverter = new JsonCodec(26);
   public final PlacesDb_Impl database;
   public final UpsertionAdapter upsertAdapter;

   public BusinessServiceDao(PlacesDb_Impl database) {
      this.database = database;
      new BusinessServiceInsertAdapter(this, database, 0);
      this.upsertAdapter = new UpsertionAdapter(new BusinessServiceInsertAdapter(this, database, 1), 14, new EntityUpdateAdapter2(this, database, 4));
   }
}
