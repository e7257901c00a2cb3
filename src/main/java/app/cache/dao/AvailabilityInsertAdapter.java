/*
 * Writes one availability row per call: createQuery supplies a nine-placeholder INSERT into the
 * availabilities table, and bind fills those placeholders from an AvailabilityEntity in the same
 * column order. The insertKind chosen at construction picks the statement text, while bind does
 * the same work for every kind. Because the id placeholder is wrapped in nullif(?, 0), an entity
 * whose id is 0 is inserted with a NULL id.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.cache.entities.AvailabilityEntity;
import app.callbacks.EntityInsertionAdapter;
import sql.SqlStatement;

public final class AvailabilityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Selects the statement variant: 0 yields INSERT OR ABORT and any other value yields plain
     * INSERT. SQLite also resolves plain INSERT with ABORT on a constraint conflict.
     */
    public final int insertKind;
    public final AvailabilityDao dao;

    public AvailabilityInsertAdapter(AvailabilityDao availabilityDao, PlacesDb_Impl placesDb_Impl, int insertKind) {
        super(placesDb_Impl);
        this.insertKind = insertKind;
        this.dao = availabilityDao;
    }

    @Override
    public final String createQuery() {
        switch (this.insertKind) {
            case 0:
                return "INSERT OR ABORT INTO `availabilities` (`id`,`type`,`parent_id`,`day_of_week`,`next_available_day_of_week`,`from_sec_of_day`,`to_sec_of_day`,`disabled`,`to_sec_of_day_the_next_day`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `availabilities` (`id`,`type`,`parent_id`,`day_of_week`,`next_available_day_of_week`,`from_sec_of_day`,`to_sec_of_day`,`disabled`,`to_sec_of_day_the_next_day`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
    }

    // bindLong takes the value first and the parameter index second.
    @Override
    public final void bind(SqlStatement sqlStatement, Object obj) {
        // Both branches bind the same nine values. Placeholder numbers must follow the column list
        // in createQuery, so adding a column means renumbering both here and there.
        switch (this.insertKind) {
            case 0:
                AvailabilityEntity availabilityEntity = (AvailabilityEntity) obj;
                sqlStatement.bindLong(availabilityEntity.id, 1);
                // The enum is stored as the text from availabilityTypeToString, which the query
                // side turns back into the enum with parseBusinessType.
                sqlStatement.bindString(2, AvailabilityDao.availabilityTypeToString(availabilityEntity.type));
                sqlStatement.bindString(3, availabilityEntity.parentId);
                sqlStatement.bindLong(availabilityEntity.dayOfWeek, 4);
                Integer nextAvailableDayOfWeek = availabilityEntity.nextAvailableDayOfWeek;
                // The two nullable Integer fields are bound as SQL NULL when absent, because
                // unboxing them directly would throw a NullPointerException.
                if (nextAvailableDayOfWeek == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindLong(nextAvailableDayOfWeek.intValue(), 5);
                }
                sqlStatement.bindLong(availabilityEntity.fromSecOfDay, 6);
                sqlStatement.bindLong(availabilityEntity.toSecOfDay, 7);
                // The boolean is stored as 1 or 0, and readers treat any non-zero value as true.
                sqlStatement.bindLong(availabilityEntity.disabled ? 1L : 0L, 8);
                Integer toSecOfDayTheNextDay = availabilityEntity.toSecOfDayTheNextDay;
                if (toSecOfDayTheNextDay == null) {
                    sqlStatement.bindNull(9);
                    return;
                } else {
                    sqlStatement.bindLong(toSecOfDayTheNextDay.intValue(), 9);
                    return;
                }
            default:
                AvailabilityEntity availabilityEntity2 = (AvailabilityEntity) obj;
                sqlStatement.bindLong(availabilityEntity2.id, 1);
                sqlStatement.bindString(2, AvailabilityDao.availabilityTypeToString(availabilityEntity2.type));
                sqlStatement.bindString(3, availabilityEntity2.parentId);
                sqlStatement.bindLong(availabilityEntity2.dayOfWeek, 4);
                Integer nextAvailableDayOfWeek2 = availabilityEntity2.nextAvailableDayOfWeek;
                if (nextAvailableDayOfWeek2 == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindLong(nextAvailableDayOfWeek2.intValue(), 5);
                }
                sqlStatement.bindLong(availabilityEntity2.fromSecOfDay, 6);
                sqlStatement.bindLong(availabilityEntity2.toSecOfDay, 7);
                sqlStatement.bindLong(availabilityEntity2.disabled ? 1L : 0L, 8);
                Integer toSecOfDayTheNextDay2 = availabilityEntity2.toSecOfDayTheNextDay;
                if (toSecOfDayTheNextDay2 == null) {
                    sqlStatement.bindNull(9);
                    return;
                } else {
                    sqlStatement.bindLong(toSecOfDayTheNextDay2.intValue(), 9);
                    return;
                }
        }
    }
}
