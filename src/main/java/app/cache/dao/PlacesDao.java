/*
 * Builds the places data-access object from the generated database, keeping the database handle
 * and two statement helpers. DeliveryDetailsQuery runs its queries against the database field kept
 * here.
 */
package app.cache.dao;

import com.google.android.gms.internal.measurement.F1_2;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;


public final class PlacesDao extends AddressDetailsQueries {
    public final PlacesDb_Impl database;
    public final DeleteOrUpdateStatement insertAdapter;
    public final F1_2 upsertAdapter;

    
    public PlacesDao(PlacesDb_Impl roomDatabase) {
        this.database = roomDatabase;
        new InsertAdapter(roomDatabase, 0);
        this.insertAdapter = new DeleteOrUpdateStatement(roomDatabase, 0);
        this.upsertAdapter = new F1_2(new InsertAdapter(roomDatabase, 1), 14, new UpdateEntityAdapter(roomDatabase, 0));
    }
}
