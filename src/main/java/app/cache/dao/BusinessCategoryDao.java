/*
 * Holds the PlacesDb_Impl it receives, a JsonCodec built with 26, and an F1_2 assembled from a
 * plain-INSERT BusinessCategoryInserter (kind 1), the number 14 and an EntityUpdateAdapter2 of
 * kind 3, all sharing that one database.
 */
package app.cache.dao;

import base.ServiceViewDao;
import com.google.android.gms.internal.measurement.F1_2;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;

public final class BusinessCategoryDao extends ServiceViewDao {
    public final PlacesDb_Impl database;
    public final JsonCodec converter = new JsonCodec(26);
    public final F1_2 invalidationTracker;

    public BusinessCategoryDao(PlacesDb_Impl placesDb_Impl) {
        this.database = placesDb_Impl;
        // the abort-on-conflict inserter is built but not kept
        new BusinessCategoryInserter(this, placesDb_Impl, 0);
        this.invalidationTracker = new F1_2(new BusinessCategoryInserter(this, placesDb_Impl, 1), 14, new EntityUpdateAdapter2(this, placesDb_Impl, 3));
    }
}
