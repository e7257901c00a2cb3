/*
 * Holds the places database and one F1_2 adapter built from an InsertAdapter of kind 27 and an
 * UpdateEntityAdapter of kind 18, with 14 passed between them.
 */
package app.cache.dao;

import com.google.android.gms.internal.measurement.F1_2;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;


public final class FeatureDao extends UserQueries {
    public final F1_2 adapter;
    public final PlacesDb_Impl database;

    public FeatureDao(PlacesDb_Impl placesdb) {
        this.database = placesdb;
        new InsertAdapter(placesdb, 26);
        this.adapter = new F1_2(new InsertAdapter(placesdb, 27), 14, new UpdateEntityAdapter(placesdb, 18));
    }
}
