/*
 * Builds the insert SQL for the `settings` table and binds a DbUserSettingsEntity to its eight
 * placeholders. As with the address adapter, type 0 uses INSERT OR ABORT and any other value uses
 * plain INSERT, and both branches of bind write the same values. Booleans are stored as 1 or 0,
 * the nullable coordinates become SQL NULL when absent, and the measurement system is turned into
 * text by SettingsDao.unitName.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.cache.entities.DbUserSettingsEntity;
import app.callbacks.InsertAdapter;
import app.model2.MeasurementSystem;
import sql.SqlStatement;

public final class SettingsInsertAdapter extends InsertAdapter {

  /**
   * Only affects the conflict clause chosen in createQuery; bind does the same work for every
   * value.
   */
  public final int type;

  /**
   * Passed to SettingsDao.unitName when the measurement system is converted to text.
   */
  public final SettingsDao dao;

  public SettingsInsertAdapter(SettingsDao dao, PlacesDb_Impl tracker,
      int type) {
    super(tracker);
    this.type = type;
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    switch (type) {
      case 0:
        // Eight columns and eight placeholders, filled by bind in this order.
        return "INSERT OR ABORT INTO `settings` (`user_id`,`is_onboarding_completed`,`active_lat`,`active_lng`,`is_using_current_location`,`payment_country_code`,`measurement_system`,`marketing_communication_country_code`) VALUES (?,?,?,?,?,?,?,?)";
      default:
        return "INSERT INTO `settings` (`user_id`,`is_onboarding_completed`,`active_lat`,`active_lng`,`is_using_current_location`,`payment_country_code`,`measurement_system`,`marketing_communication_country_code`) VALUES (?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public final void bind(SqlStatement statement, Object o) {
    switch (type) {
      case 0: {
        DbUserSettingsEntity entity = (DbUserSettingsEntity) o;
        statement.bindString(1, entity.userId);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0 in
        // is_onboarding_completed.
        _tmp = entity.isOnboardingCompleted ? 1 : 0;
        statement.bindLong(_tmp, 2);
        // activeLat is a boxed value that may be null; the null check binds SQL NULL instead of
        // unboxing a null, which would throw.
        if (entity.activeLat == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.activeLat);
        }
        // activeLng is handled the same way, so a missing coordinate is stored as NULL rather than
        // 0.
        if (entity.activeLng == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.activeLng);
        }
        final int _tmp_1;
        // is_using_current_location is stored as 1 or 0 in the same way.
        _tmp_1 = entity.isUsingCurrentLocation ? 1 : 0;
        statement.bindLong(_tmp_1, 5);
        statement.bindString(6, entity.paymentCountryCode);
        final MeasurementSystem _tmp_2 = entity.measurementSystem;
        // The enum is stored as the text that unitName returns, so reading it back depends on the
        // same conversion.
        statement.bindString(7, SettingsDao.unitName(dao, _tmp_2));
        statement.bindString(8, entity.marketingCommunicationCountryCode);
        break;
      }
      // Identical to type 0; only the query text from createQuery differs.
      default: {
        DbUserSettingsEntity entity = (DbUserSettingsEntity) o;
        statement.bindString(1, entity.userId);
        final int _tmp;
        _tmp = entity.isOnboardingCompleted ? 1 : 0;
        statement.bindLong(_tmp, 2);
        // As in type 0, null coordinates become SQL NULL.
        if (entity.activeLat == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.activeLat);
        }
        if (entity.activeLng == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.activeLng);
        }
        final int _tmp_1;
        _tmp_1 = entity.isUsingCurrentLocation ? 1 : 0;
        statement.bindLong(_tmp_1, 5);
        statement.bindString(6, entity.paymentCountryCode);
        final MeasurementSystem _tmp_3 = entity.measurementSystem;
        statement.bindString(7, SettingsDao.unitName(dao, _tmp_3));
        statement.bindString(8, entity.marketingCommunicationCountryCode);
        break;
      }
    }
  }
}
