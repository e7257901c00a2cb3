/*
 * Holds the remote_keys database handle, a DeleteOrUpdateStatement and an upsertAdapter built from
 * a plain-INSERT RemoteKeyInsertAdapter and an EntityUpdateAdapter2, and maps a FeatureType to the
 * name stored in feature_type.
 */
package app.cache.dao;

import com.google.android.gms.internal.measurement.UpsertionAdapter;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.filters.FeatureType;

public final class RemoteKeysDao extends ScreenUtils {
   public final PlacesDb_Impl database;
   public final DeleteOrUpdateStatement deleteAdapter;
   public final UpsertionAdapter upsertAdapter;

   public RemoteKeysDao(PlacesDb_Impl database) {
      this.database = database;
      new RemoteKeyInsertAdapter(this, database, 0);
      this.deleteAdapter = new DeleteOrUpdateStatement(database, 24);
      this.upsertAdapter = new UpsertionAdapter(new RemoteKeyInsertAdapter(this, database, 1), 14, new EntityUpdateAdapter2(this, database, 9));
   }

   /**
    * The mapping goes by ordinal, e.g. ordinal 2 gives "ClickCollect", so reordering FeatureType
    * constants changes the stored names; a sixth constant throws IllegalArgumentException and null
    * throws NullPointerException.
    */
   public static String featureTypeToString(FeatureType featureType) {
      switch(featureType.ordinal()) {
      case 0:
         return "Nearby";
      case 1:
         return "HomeNearby";
      case 2:
         return "ClickCollect";
      case 3:
         return "Delivery";
      case 4:
         return "EatIn";
      default:
         StringBuilder stringBuilder = new StringBuilder("Can't convert enum to string, unknown enum value: ");
         stringBuilder.append(featureType);
         throw new IllegalArgumentException(stringBuilder.toString());
      }
   }
}
