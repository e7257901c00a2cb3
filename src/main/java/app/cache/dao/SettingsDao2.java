/*
 * Holds the places database that QueryCallable3 reads through. It also holds one F1_2 adapter
 * pairing an InsertAdapter of kind 15 with an UpdateEntityAdapter of kind 9, with 14 passed
 * between them.
 */
package app.cache.dao;

import com.google.android.gms.internal.measurement.F1_2;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;


public final class SettingsDao2 extends MerchantQueries {
    public final F1_2 adapter;
    public final PlacesDb_Impl database;

    public SettingsDao2(PlacesDb_Impl placesdb) {
        this.database = placesdb;
        new InsertAdapter(placesdb, 14);
        this.adapter = new F1_2(new InsertAdapter(placesdb, 15), 14, new UpdateEntityAdapter(placesdb, 9));
    }
}
