/*
 * Writes one DbSortOptionEntity as a sort_options row: createQuery gives the INSERT text for the
 * mode and bind fills the id, feature type name, user id and sort_by_id.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.cache.entities.DbSortOptionEntity;
import app.callbacks.EntityInsertionAdapter;
import sql.SqlStatement;

public final class SortOptionsInsertAdapter extends EntityInsertionAdapter {
   // 0 inserts with OR ABORT, any other value with a plain INSERT
   public final int mode;
   public final PlacesRepository repository;

   public SortOptionsInsertAdapter(PlacesRepository repository, PlacesDb_Impl database, int mode) {
      super(database);
      this.mode = mode;
      this.repository = repository;
   }

   @Override
   public final String createQuery() {
      // In both statements nullif turns an id of 0 into NULL, while any other id, e.g. 5, is
      // stored as given.
      switch(this.mode) {
      case 0:
         return "INSERT OR ABORT INTO `sort_options` (`id`,`feature_type`,`user_id`,`sort_by_id`) VALUES (nullif(?, 0),?,?,?)";
      default:
         return "INSERT INTO `sort_options` (`id`,`feature_type`,`user_id`,`sort_by_id`) VALUES (nullif(?, 0),?,?,?)";
      }
   }

   @Override
   public final void bind(SqlStatement statement, Object item) {
      DbSortOptionEntity entity = (DbSortOptionEntity)item;
      statement.bindLong(entity.id, 1);
      this.repository.getClass();
      // The feature type is stored as the string PlacesRepository.placeTypeToString returns for
      // it.
      statement.bindString(2, PlacesRepository.placeTypeToString(entity.featureType));
      statement.bindString(3, entity.userId);
      statement.bindLong(entity.sortById, 4);
   }
}
