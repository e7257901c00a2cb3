/*
 * Writes one DbRemoteKeyEntity as a remote_keys row: createQuery gives the INSERT text for the
 * mode, and bind fills feature_type, lat_lng_id and next_key, converting the feature type to its
 * stored name through RemoteKeysDao.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.cache.entities.DbRemoteKeyEntity;
import app.callbacks.EntityInsertionAdapter;
import sql.SqlStatement;
import app.filters.FeatureType;

public final class RemoteKeyInsertAdapter extends EntityInsertionAdapter {
   // 0 inserts with OR ABORT, any other value with a plain INSERT
   public final int mode;
   public final RemoteKeysDao dao;

   public RemoteKeyInsertAdapter(RemoteKeysDao dao, PlacesDb_Impl database, int mode) {
      super(database);
      this.mode = mode;
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      switch(this.mode) {
      case 0:
         return "INSERT OR ABORT INTO `remote_keys` (`feature_type`,`lat_lng_id`,`next_key`) VALUES (?,?,?)";
      default:
         return "INSERT INTO `remote_keys` (`feature_type`,`lat_lng_id`,`next_key`) VALUES (?,?,?)";
      }
   }

   @Override
   public final void bind(SqlStatement statement, Object item) {
      DbRemoteKeyEntity entity = (DbRemoteKeyEntity)item;
      FeatureType type = entity.type;
      this.dao.getClass();
      // An unknown feature type throws IllegalArgumentException and a null one
      // NullPointerException, before any later slot is bound.
      statement.bindString(1, RemoteKeysDao.featureTypeToString(type));
      statement.bindString(2, entity.latLngId);
      String nextKey = entity.nextKey;
      // A missing next key is bound as SQL NULL rather than as a string, so the column can hold no
      // key at all.
      if (nextKey == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, nextKey);
      }
   }
}
