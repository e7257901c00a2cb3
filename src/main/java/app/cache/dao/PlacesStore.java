/*
 * Holds PlacesDb_Impl together with a mode-16 InsertAdapter as activationInsert and a mode-18
 * DeleteOrUpdateStatement as awardInsert; the constructor also builds a mode-17 InsertAdapter and
 * a mode-10 UpdateEntityAdapter.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;


public final class PlacesStore extends ScreenUtils {
    public final PlacesDb_Impl db;
    public final InsertAdapter activationInsert;
    public final DeleteOrUpdateStatement awardInsert;

    public PlacesStore(PlacesDb_Impl database) {
        this.db = database;
        this.activationInsert = new InsertAdapter(database, 16);
        this.awardInsert = new DeleteOrUpdateStatement(database, 18);
        new InsertAdapter(database, 17);
        new UpdateEntityAdapter(database, 10);
    }
}
