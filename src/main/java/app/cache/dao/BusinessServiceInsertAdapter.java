/*
 * Turns one DbBusinessServiceEntity into a row of business_services: createQuery supplies the
 * INSERT text for the chosen mode, and bind fills its eleven placeholders from the entity,
 * encoding the two locale lists as strings and the dietary flag as a number.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.cache.entities.DbBusinessServiceEntity;
import app.callbacks.EntityInsertionAdapter;
import sql.SqlStatement;

public final class BusinessServiceInsertAdapter extends EntityInsertionAdapter {
   // 0 inserts with OR ABORT, any other value with a plain INSERT
   public final int mode;
   public final BusinessServiceDao dao;

   public BusinessServiceInsertAdapter(BusinessServiceDao dao, PlacesDb_Impl database, int mode) {
      super(database);
      this.mode = mode;
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      switch(this.mode) {
      case 0:
         return "INSERT OR ABORT INTO `business_services` (`id`,`name`,`translation_key`,`blacklisted_locales`,`whitelisted_locales`,`image_url`,`emoji`,`created_at`,`updated_at`,`v`,`is_dietary`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      default:
         return "INSERT INTO `business_services` (`id`,`name`,`translation_key`,`blacklisted_locales`,`whitelisted_locales`,`image_url`,`emoji`,`created_at`,`updated_at`,`v`,`is_dietary`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
   }

   @Override
   public final void bind(SqlStatement statement, Object item) {
      // The cast throws ClassCastException for any other item type, so only
      // DbBusinessServiceEntity objects may be passed.
      DbBusinessServiceEntity entity = (DbBusinessServiceEntity)item;
      statement.bindString(1, entity.id);
      statement.bindString(2, entity.name);
      statement.bindString(3, entity.translationKey);
      JsonCodec codec = this.dao.jsonConverter;
      // Placeholders 4 and 5 take the locale lists in text form from JsonCodec.encodeStrings,
      // blacklisted first, matching the column order in createQuery.
      statement.bindString(4, JsonCodec.encodeStrings(entity.blacklistedLocales));
      statement.bindString(5, JsonCodec.encodeStrings(entity.whitelistedLocales));
      statement.bindString(6, entity.imageUrl);
      statement.bindString(7, entity.emoji);
      // Here the value comes first and the slot number second, unlike bindString; created_at goes
      // to slot 8.
      statement.bindLong(entity.createdAt, 8);
      statement.bindLong(entity.updatedAt, 9);
      statement.bindLong(entity.v, 10);
      // true is stored as 1 and false as 0.
      statement.bindLong((long)(entity.isDietary ? 1 : 0), 11);
   }
}
