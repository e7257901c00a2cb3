/*
 * Gives access to the business_settings table through its database handle and an upsertAdapter
 * built from a plain-INSERT BusinessSettingsInsertAdapter (mode 1) and an EntityUpdateAdapter2,
 * and converts a payment provider value to the name stored in the table.
 */
package app.cache.dao;

import com.google.android.gms.internal.measurement.UpsertionAdapter;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import payment.model.GeoPoint;

public final class BusinessSettingsDao extends BusinessSettingsQueries {
   public final JsonCodec jsonConverter = new JsonCodec(26);
   public final PlacesDb_Impl database;
   public final UpsertionAdapter upsertAdapter;

   public BusinessSettingsDao(PlacesDb_Impl database) {
      this.database = database;
      new BusinessSettingsInsertAdapter(this, database, 0);
      this.upsertAdapter = new UpsertionAdapter(new BusinessSettingsInsertAdapter(this, database, 1), 14, new EntityUpdateAdapter2(this, database, 5));
   }

   /**
    * Maps the provider by ordinal to one of three fixed names, e.g. ordinal 2 gives "Na"; any
    * other ordinal throws IllegalArgumentException, and a null dao or provider throws
    * NullPointerException.
    */
   public static String paymentProviderToString(BusinessSettingsDao dao, GeoPoint provider) {
      dao.getClass();
      switch(provider.ordinal()) {
      case 0:
         return "Stripe";
      case 1:
         return "Beldedor";
      case 2:
         return "Na";
      default:
         StringBuilder stringBuilder = new StringBuilder("Can't convert enum to string, unknown enum value: ");
         stringBuilder.append(provider);
         throw new IllegalArgumentException(stringBuilder.toString());
      }
   }
}
