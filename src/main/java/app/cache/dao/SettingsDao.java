/*
 * Settings DAO holding the places database and the statement adapters for the settings table. This
 * includes rowUpdateAdapter, whose kind 11 falls to the settings case of EntityUpdateAdapter2.
 * unitName is the converter that adapter calls to store a MeasurementSystem as text.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.model2.MeasurementSystem;

public final class SettingsDao extends SettingsQueries {
    public final PlacesDb_Impl database;
    public final SettingsInsertAdapter updateAdapter;
    public final SettingsStatement deleteAdapter;
    public final SettingsStatement insertAdapter;
    public final SettingsStatement clearAdapter;
    public final SettingsStatement replaceAdapter;
    public final EntityUpdateAdapter2 rowUpdateAdapter;

    public SettingsDao(PlacesDb_Impl placesdb) {
        this.database = placesdb;
        this.updateAdapter = new SettingsInsertAdapter(this, placesdb, 0);
        this.deleteAdapter = new SettingsStatement(placesdb, 1);
        this.insertAdapter = new SettingsStatement(placesdb, 2);
        this.clearAdapter = new SettingsStatement(placesdb, 3);
        this.replaceAdapter = new SettingsStatement(placesdb, 4);
        new SettingsInsertAdapter(this, placesdb, 1);
        this.rowUpdateAdapter = new EntityUpdateAdapter2(this, placesdb, 11);
    }

    /**
     * Maps the enum by ordinal: 0 gives "Metric" and 1 gives "Imperial". Any other ordinal throws
     * IllegalArgumentException naming the value, and a null value throws NullPointerException at
     * ordinal(). Reordering the constants of MeasurementSystem would change which text is stored
     * for each.
     */
    public static String unitName(SettingsDao dao, MeasurementSystem value) {
        int ordinal = value.ordinal();
        String name;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
            }
            name = "Imperial";
        } else {
            name = "Metric";
        }
        return name;
    }
}
