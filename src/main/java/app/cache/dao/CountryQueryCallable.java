/*
 * Runs a prepared query against the CacheMetaDao's database and turns the first row of the result
 * into a CountryEntity, or null when the result has no rows. The cursor and the query are both
 * given up when the call ends, whether it returns or throws.
 */
package app.cache.dao;

import android.database.Cursor;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.cache.entities.CountryEntity;
import app.callbacks.RoomSqlQuery;
import app.db.cursor.CursorUtil;
import app.db.util.DBUtil;

import java.util.concurrent.Callable;

public final class CountryQueryCallable implements Callable {
   public final int mode;
   public final CacheMetaDao dao;
   public final RoomSqlQuery query;

   public CountryQueryCallable(CacheMetaDao dao, RoomSqlQuery query, int mode) {
      this.mode = mode;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      PlacesDb_Impl database = this.dao.database;
      RoomSqlQuery query = this.query;
      Cursor cursor = DBUtil.query(database, query, false);
      CountryEntity country;
      try {
         int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int dialCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dial_code");
         int emojiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emoji");
         int currencyCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency_code");
         // Only the first row is read; further rows, e.g. a second country with the same code, are
         // ignored.
         if (cursor.moveToFirst()) {
            String code = cursor.getString(codeIndex);
            String name = cursor.getString(nameIndex);
            String dialCode = cursor.getString(dialCodeIndex);
            String emoji = cursor.getString(emojiIndex);
            String currencyCode = cursor.getString(currencyCodeIndex);
            country = new CountryEntity(code, name, dialCode, emoji, currencyCode);
         } else {
            country = null;
         }
      } finally {
         // These run in finally so the cursor is closed and the query released even when reading a
         // column throws; after one call the query has been released.
         cursor.close();
         query.release();
      }

      return country;
   }
}
