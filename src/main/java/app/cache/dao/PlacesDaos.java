/*
 * Address DAO holding the places database and the statement adapters used by the address
 * callables. UpdateWithCoordsCallable runs insertAdapter (kind 1), and UpdateWithNameCallable runs
 * deleteAdapter (kind 2). replaceAdapter pairs an AddressInsertAdapter with the addresses update
 * adapter, kind 0 of EntityUpdateAdapter2.
 */
package app.cache.dao;

import com.google.android.gms.internal.measurement.F1_2;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;


public final class PlacesDaos extends AddressDao {
    public final DeleteOrUpdateStatement deleteAdapter;
    public final JsonCodec converters = new JsonCodec(26);
    public final DeleteOrUpdateStatement insertAdapter;
    public final F1_2 replaceAdapter;
    public final AddressInsertAdapter updateAdapter;
    public final PlacesDb_Impl database;

    public PlacesDaos(PlacesDb_Impl placesdb) {
        this.database = placesdb;
        this.updateAdapter = new AddressInsertAdapter(this, placesdb, 0);
        this.insertAdapter = new DeleteOrUpdateStatement(placesdb, 1);
        this.deleteAdapter = new DeleteOrUpdateStatement(placesdb, 2);
        this.replaceAdapter = new F1_2(new AddressInsertAdapter(this, placesdb, 1), 14, new EntityUpdateAdapter2(this, placesdb, 0));
    }
}
