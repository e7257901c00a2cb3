/*
 * Supplies an UPDATE statement and its arguments for one entity. Kind 0 targets
 * selected_preferences with a DbSelectedUserPreference, and any other kind targets
 * user_preferences with a DbUserPreference. The row is found by its key columns in WHERE, and the
 * same key values are written back in SET.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.cache.entities.DbSelectedUserPreference;
import app.cache.entities.DbUserPreference;

public final class PreferenceUpdateStatement extends J3.o_2 {
    public final int kind;
    public final PlaceTagRepository owner;

    public PreferenceUpdateStatement(PlaceTagRepository db, PlacesDb_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = db;
    }

    @Override
    public final String e() {
        switch (this.kind) {
            case 0:
                return "UPDATE `selected_preferences` SET `id` = ?,`user_id` = ?,`type` = ? WHERE `id` = ? AND `user_id` = ? AND `type` = ?";
            default:
                return "UPDATE `user_preferences` SET `id` = ?,`order` = ?,`type` = ?,`name` = ?,`emoji` = ?,`local_path` = ? WHERE `id` = ? AND `type` = ?";
        }
    }

    @Override
    public final void u(P3.i_2 statement, Object entity) {
        switch (this.kind) {
            case 0:
                DbSelectedUserPreference preference = (DbSelectedUserPreference) entity;
                // Positions 4 to 6 repeat the values of 1 to 3, so WHERE matches the row whose id,
                // user_id and type equal the entity's, and SET leaves those three unchanged.
                statement.u(preference.id, 1);
                statement.j(2, preference.userId);
                statement.j(3, PlaceTagRepository.kindToString(preference.type));
                statement.u(preference.id, 4);
                statement.j(5, preference.userId);
                statement.j(6, PlaceTagRepository.kindToString(preference.type));
                return;
            default:
                DbUserPreference pref = (DbUserPreference) entity;
                // Eight arguments: 1 to 6 fill SET, and 7 and 8 repeat id and type for WHERE, so
                // only order, name, emoji and local_path can change.
                statement.u(pref.id, 1);
                statement.u(pref.order, 2);
                statement.j(3, PlaceTagRepository.kindToString(pref.type));
                statement.j(4, pref.name);
                statement.j(5, pref.emoji);
                statement.j(6, pref.localPath);
                statement.u(pref.id, 7);
                statement.j(8, PlaceTagRepository.kindToString(pref.type));
        }
    }
}
