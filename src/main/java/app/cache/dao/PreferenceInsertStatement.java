/*
 * Supplies one of four INSERT statements and fills its arguments from an entity. The kind fixed at
 * construction picks both the SQL text in e() and the field layout in u(), so the two methods
 * agree for a given instance. Kinds 0 and 2 write DbUserPreference rows to user_preferences, while
 * kind 1 and every other value write DbSelectedUserPreference rows to selected_preferences.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.cache.entities.DbSelectedUserPreference;
import app.cache.entities.DbUserPreference;

public final class PreferenceInsertStatement extends J3.o_2 {
    public final int kind;
    public final PlaceTagRepository owner;

    public PreferenceInsertStatement(PlaceTagRepository db, PlacesDb_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = db;
    }

    @Override
    public final String e() {
        // Kinds 0 and 1 spell out OR ABORT; the other kinds use plain INSERT, whose default
        // conflict action in SQLite is also ABORT.
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `user_preferences` (`id`,`order`,`type`,`name`,`emoji`,`local_path`) VALUES (?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `selected_preferences` (`id`,`user_id`,`type`) VALUES (?,?,?)";
            case 2:
                return "INSERT INTO `user_preferences` (`id`,`order`,`type`,`name`,`emoji`,`local_path`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT INTO `selected_preferences` (`id`,`user_id`,`type`) VALUES (?,?,?)";
        }
    }

    @Override
    public final void u(P3.i_2 statement, Object entity) {
        // The entity must match kind: a DbSelectedUserPreference given to kind 0 or 2, or a
        // DbUserPreference given to any other kind, throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                DbUserPreference pref = (DbUserPreference) entity;
                statement.u(pref.id, 1);
                statement.u(pref.order, 2);
                // type is written as text from PlaceTagRepository.kindToString, and positions 1 to
                // 6 follow the column order in the SQL from e().
                statement.j(3, PlaceTagRepository.kindToString(pref.type));
                statement.j(4, pref.name);
                statement.j(5, pref.emoji);
                statement.j(6, pref.localPath);
                return;
            case 1:
                DbSelectedUserPreference preference = (DbSelectedUserPreference) entity;
                statement.u(preference.id, 1);
                statement.j(2, preference.userId);
                statement.j(3, PlaceTagRepository.kindToString(preference.type));
                return;
            case 2:
                pref = (DbUserPreference) entity;
                statement.u(pref.id, 1);
                statement.u(pref.order, 2);
                statement.j(3, PlaceTagRepository.kindToString(pref.type));
                statement.j(4, pref.name);
                statement.j(5, pref.emoji);
                statement.j(6, pref.localPath);
                return;
            default:
                preference = (DbSelectedUserPreference) entity;
                statement.u(preference.id, 1);
                statement.j(2, preference.userId);
                statement.j(3, PlaceTagRepository.kindToString(preference.type));
        }
    }
}
