/*
 * Builds the SQL text for inserting one row into the `addresses` table and binds an AddressEntity
 * to its fifteen placeholders. The type field picks the statement: 0 gives INSERT OR ABORT and any
 * other value gives plain INSERT, while bind fills the same values in both cases. The column list
 * in createQuery and the index order in bind must stay in step. The list of full address lines is
 * turned into one text value by JsonCodec, which AddressQueryCallable decodes when reading.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.cache.entities.AddressEntity;
import app.callbacks.InsertAdapter;
import sql.SqlStatement;

public final class AddressInsertAdapter extends InsertAdapter {

    /**
     * Chooses the conflict clause of the query; 0 means OR ABORT and every other value means plain
     * INSERT.
     */
    public final int type;
    public final AddressDao dao;

    /**
     * The tracker goes to InsertAdapter; the dao is kept so bind can reach it.
     */
    public AddressInsertAdapter(AddressDao dao, PlacesDb_Impl tracker, int type) {
        super(tracker);
        this.type = type;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // SQLite uses ABORT as its default conflict resolution, so both statements act the same
        // when a constraint fails.
        switch (type) {
            case 0:
                // Fifteen columns match fifteen placeholders, and bind fills them by position from
                // 1 to 15.
                return "INSERT OR ABORT INTO `addresses` (`user_id`,`lat`,`lng`,`full_address_line`,`sub_thoroughfare`,`thoroughfare`,`district`,`sub_locality`,`locality`,`post_code`,`sub_administrative_area`,`administrative_area`,`country`,`country_code`,`record_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `addresses` (`user_id`,`lat`,`lng`,`full_address_line`,`sub_thoroughfare`,`thoroughfare`,`district`,`sub_locality`,`locality`,`post_code`,`sub_administrative_area`,`administrative_area`,`country`,`country_code`,`record_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SqlStatement statement, Object o) {
        // Both branches bind the same values in the same order; only the query text depends on
        // type.
        switch (type) {
            case 0:
                // A value that is not an AddressEntity fails here with a ClassCastException before
                // anything is bound.
                AddressEntity entity = (AddressEntity) o;
                statement.bindString(1, entity.userId);
                statement.bindDouble(2, entity.lat);
                statement.bindDouble(3, entity.lng);
                JsonCodec codec = dao.codec;
                // The list of address lines becomes a single text value for column 4,
                // full_address_line.
                String encodedLines = JsonCodec.encodeStrings(entity.fullAddressLine);
                statement.bindString(4, encodedLines);
                // Indices 5 to 14 follow the column order in createQuery exactly, from
                // sub_thoroughfare through country_code.
                statement.bindString(5, entity.subThoroughfare);
                statement.bindString(6, entity.thoroughfare);
                statement.bindString(7, entity.district);
                statement.bindString(8, entity.subLocality);
                statement.bindString(9, entity.locality);
                statement.bindString(10, entity.postCode);
                statement.bindString(11, entity.subAdministrativeArea);
                statement.bindString(12, entity.administrativeArea);
                statement.bindString(13, entity.country);
                statement.bindString(14, entity.countryCode);
                // The record time fills record_time, the last column in the list.
                statement.bindLong(entity.recordTime, 15);
                break;
            default:
                entity = (AddressEntity) o;
                statement.bindString(1, entity.userId);
                statement.bindDouble(2, entity.lat);
                statement.bindDouble(3, entity.lng);
                codec = dao.codec;
                encodedLines = JsonCodec.encodeStrings(entity.fullAddressLine);
                statement.bindString(4, encodedLines);
                statement.bindString(5, entity.subThoroughfare);
                statement.bindString(6, entity.thoroughfare);
                statement.bindString(7, entity.district);
                statement.bindString(8, entity.subLocality);
                statement.bindString(9, entity.locality);
                statement.bindString(10, entity.postCode);
                statement.bindString(11, entity.subAdministrativeArea);
                statement.bindString(12, entity.administrativeArea);
                statement.bindString(13, entity.country);
                statement.bindString(14, entity.countryCode);
                statement.bindLong(entity.recordTime, 15);
                break;
        }
    }
}
