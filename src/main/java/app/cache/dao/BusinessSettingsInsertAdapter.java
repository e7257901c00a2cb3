/*
 * Writes one BusinessSettingsEntity as a business_settings row: createQuery gives the INSERT text
 * for the mode, and bind fills seven placeholders in the same column order, converting the perk id
 * list and the payment provider to strings through the owning BusinessSettingsDao.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.cache.entities.BusinessSettingsEntity;
import app.callbacks.EntityInsertionAdapter;
import sql.SqlStatement;

public final class BusinessSettingsInsertAdapter extends EntityInsertionAdapter {
   // 0 inserts with OR ABORT, any other value with a plain INSERT
   public final int mode;
   public final BusinessSettingsDao dao;

   public BusinessSettingsInsertAdapter(BusinessSettingsDao dao, PlacesDb_Impl database, int mode) {
      super(database);
      this.mode = mode;
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      switch(this.mode) {
      case 0:
         return "INSERT OR ABORT INTO `business_settings` (`business_id`,`currency_code`,`delivery_radius_kms`,`stripe_region`,`global_cashback_perk_ids`,`global_cashback_percentage`,`payment_provider`) VALUES (?,?,?,?,?,?,?)";
      default:
         return "INSERT INTO `business_settings` (`business_id`,`currency_code`,`delivery_radius_kms`,`stripe_region`,`global_cashback_perk_ids`,`global_cashback_percentage`,`payment_provider`) VALUES (?,?,?,?,?,?,?)";
      }
   }

   @Override
   public final void bind(SqlStatement statement, Object item) {
      BusinessSettingsEntity entity = (BusinessSettingsEntity)item;
      statement.bindString(1, entity.businessId);
      statement.bindString(2, entity.currencyCode);
      // The delivery radius goes in as an integer via bindLong, with the value first and the slot
      // number 3 second.
      statement.bindLong(entity.deliveryRadiusKms, 3);
      statement.bindString(4, entity.stripeRegion);
      BusinessSettingsDao dao = this.dao;
      JsonCodec codec = dao.jsonConverter;
      statement.bindString(5, JsonCodec.encodeStrings(entity.globalCashbackPerkIds));
      // The cashback percentage keeps its fractional part, e.g. 2.5 stays 2.5, because it is bound
      // as a double.
      statement.bindDouble(6, entity.globalCashbackPercentage);
      // An unknown provider ordinal makes paymentProviderToString throw, so bind throws for that
      // entity.
      statement.bindString(7, BusinessSettingsDao.paymentProviderToString(dao, entity.paymentProvider));
   }
}
