/*
 * Loads related rows into caller-supplied ArrayMaps: merchants keyed by id, perk activations keyed
 * by perk_id, and perks keyed by id together with their activation. Each loader builds a SELECT
 * ... IN over the map's keys, binds them in order and writes the results back into the same map,
 * replacing the values. loadPerks depends on loadPerkActivations: it gathers the perk ids from its
 * own cursor, loads their activations in one further query, then pairs each perk with its
 * activation. Maps with more than 999 keys are passed in chunks to Helpers.forEachMapChunk with a
 * SyncConsumer.
 */
package app.cache.dao;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.F1_2;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import java.util.Iterator;
import java.util.TreeMap;

import app.callbacks.RoomSqlQuery;
import app.ui5.AppUiUtils;
import app.db.util.ComposeHelpers;
import strings.ToStringHelper;
import cursors.CursorUtil;
import collection.ArrayMap;
import collection.KeySetView;
import collection.StringKeyMap;
import collection.KeyIterator;
import app.cache.entities.MerchantEntity;
import cache.award.DbPerkActivationEntity;
import cache.award.Discount;
import cache.award.Visualisation;
import cache.award.DbPerkEntity;
import app.model2.PerkType;
import rewards.query.DbPerkAndActivationQuery;
import app.util2.Helpers;

public final class PerkRelationDao extends ScreenUtils {
    public final PlacesDb_Impl db;
    public final DeleteOrUpdateStatement merchantQuery;
    public final F1_2 perkQuery;

    public PerkRelationDao(PlacesDb_Impl database) {
        this.db = database;
        new InsertAdapter(database, 2);
        this.merchantQuery = new DeleteOrUpdateStatement(database, 4);
        this.perkQuery = new F1_2(new InsertAdapter(database, 3), 14, new UpdateEntityAdapter(database, 1));
    }

    /**
     * Each requested merchant id that has a row gets a MerchantEntity; ids with no row keep their
     * old value.
     */
    public final void loadMerchants(ArrayMap arrayMap) {
        KeySetView keySetView = (KeySetView) arrayMap.keySet();
        StringKeyMap stringKeyMap = keySetView.map;
        if (stringKeyMap.isEmpty()) {
            return;
        }
        // With more than 999 keys the IN list would pass SQLite's classic bound-parameter limit,
        // so the work is split and handed to SyncConsumer mode 0 instead.
        if (arrayMap.size() > 999) {
            Helpers.forEachMapChunk(arrayMap, false, new SyncConsumer(this, 0));
            return;
        }
        StringBuilder builder = ToStringHelper.newBuilder("SELECT `id`,`name`,`image`,`enabled`,`subscription_trialed`,`updated_at` FROM `merchants` WHERE `id` IN (");
        int i = stringKeyMap.size;
        String sql = ToStringHelper.closeWithPlaceholders(builder, i, ")");
        TreeMap treeMap = RoomSqlQuery.queryPool;
        RoomSqlQuery obtainQuery = AppUiUtils.obtainQuery(i, sql);
        Iterator iterator = keySetView.iterator();
        // Binding starts at 1 and follows key order, matching the i placeholders in the SQL.
        int i3 = 1;
        while (true) {
            KeyIterator keyIterator = (KeyIterator) iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            obtainQuery.bindString(i3, (String) keyIterator.next());
            i3++;
        }
        Cursor rawQueryCopyingWindow = ComposeHelpers.rawQueryCopyingWindow(this.db, obtainQuery, false);
        try {
            // If the id column is missing, no row can be matched; returning here skips all
            // filling, and the finally block still closes the cursor.
            int columnIndex = CursorUtil.columnIndexOf(rawQueryCopyingWindow, "id");
            if (columnIndex == -1) {
                return;
            }
            while (rawQueryCopyingWindow.moveToNext()) {
                String string = rawQueryCopyingWindow.getString(columnIndex);
                if (arrayMap.containsKey(string)) {
                    // Columns 3 and 4 are stored as integers and become booleans by testing
                    // against 0; column 5, updated_at, is read as a long.
                    arrayMap.put(string, new MerchantEntity(rawQueryCopyingWindow.getString(0), rawQueryCopyingWindow.getString(1), rawQueryCopyingWindow.getString(2), rawQueryCopyingWindow.getInt(3) != 0, rawQueryCopyingWindow.getInt(4) != 0, rawQueryCopyingWindow.getLong(5)));
                }
            }
        } finally {
            rawQueryCopyingWindow.close();
        }
    }

    /**
     * Uses the same query and row mapping as PerkDao.loadActivations; with several rows for one
     * perk_id, the last row read is kept.
     */
    public final void loadPerkActivations(ArrayMap arrayMap) {
        KeySetView keySetView = (KeySetView) arrayMap.keySet();
        StringKeyMap stringKeyMap = keySetView.map;
        if (stringKeyMap.isEmpty()) {
            return;
        }
        if (arrayMap.size() > 999) {
            // Chunks go to SyncConsumer mode 2 here, mode 1 in loadPerks and mode 0 in
            // loadMerchants.
            Helpers.forEachMapChunk(arrayMap, false, new SyncConsumer(this, 2));
            return;
        }
        StringBuilder builder = ToStringHelper.newBuilder("SELECT `user_id`,`award_id`,`perk_id`,`created_time` FROM `perk_activations_table` WHERE `perk_id` IN (");
        int i = stringKeyMap.size;
        String sql = ToStringHelper.closeWithPlaceholders(builder, i, ")");
        TreeMap treeMap = RoomSqlQuery.queryPool;
        RoomSqlQuery obtainQuery = AppUiUtils.obtainQuery(i, sql);
        Iterator iterator = keySetView.iterator();
        int i3 = 1;
        while (true) {
            KeyIterator keyIterator = (KeyIterator) iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            obtainQuery.bindString(i3, (String) keyIterator.next());
            i3++;
        }
        Cursor rawQueryCopyingWindow = ComposeHelpers.rawQueryCopyingWindow(this.db, obtainQuery, false);
        try {
            int columnIndex = CursorUtil.columnIndexOf(rawQueryCopyingWindow, "perk_id");
            if (columnIndex == -1) {
                return;
            }
            while (rawQueryCopyingWindow.moveToNext()) {
                String string = rawQueryCopyingWindow.getString(columnIndex);
                // Only keys already in the map receive a value, so a row for an id the caller did
                // not ask for is ignored.
                if (arrayMap.containsKey(string)) {
                    arrayMap.put(string, new DbPerkActivationEntity(rawQueryCopyingWindow.getString(0), rawQueryCopyingWindow.getString(1), rawQueryCopyingWindow.getLong(3), rawQueryCopyingWindow.getString(2)));
                }
            }
        } finally {
            rawQueryCopyingWindow.close();
        }
    }

    /**
     * Replaces each requested perk id's value with a DbPerkAndActivationQuery that pairs the perk
     * row with its activation.
     */
    public final void loadPerks(ArrayMap arrayMap) {
        KeySetView keySetView = (KeySetView) arrayMap.keySet();
        StringKeyMap stringKeyMap = keySetView.map;
        if (stringKeyMap.isEmpty()) {
            return;
        }
        if (arrayMap.size() > 999) {
            Helpers.forEachMapChunk(arrayMap, false, new SyncConsumer(this, 1));
            return;
        }
        StringBuilder builder = ToStringHelper.newBuilder("SELECT `id`,`merchant`,`type`,`name`,`enabled`,`redemption`,`maxRedemptionPerOrder`,`currency`,`max`,`min`,`title`,`subtitle`,`stampImageUrl`,`backgroundImageUrl`,`backgroundColor`,`fontColour` FROM `perks_table` WHERE `id` IN (");
        int i = stringKeyMap.size;
        String sql = ToStringHelper.closeWithPlaceholders(builder, i, ")");
        TreeMap treeMap = RoomSqlQuery.queryPool;
        RoomSqlQuery obtainQuery = AppUiUtils.obtainQuery(i, sql);
        Iterator iterator = keySetView.iterator();
        int i3 = 1;
        while (true) {
            KeyIterator keyIterator = (KeyIterator) iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            obtainQuery.bindString(i3, (String) keyIterator.next());
            i3++;
        }
        Cursor rawQueryCopyingWindow = ComposeHelpers.rawQueryCopyingWindow(this.db, obtainQuery, true);
        try {
            // Because `id` comes first in the SELECT list, this index is 0, the same column that
            // getString(0) later reads as the perk id.
            int columnIndex = CursorUtil.columnIndexOf(rawQueryCopyingWindow, "id");
            if (columnIndex == -1) {
                return;
            }
            // first pass: collect perk ids and load their activations
            ArrayMap arrayMap2 = new ArrayMap(0);
            while (rawQueryCopyingWindow.moveToNext()) {
                // Values start as null; loadPerkActivations then overwrites the entry of each perk
                // that has an activation row.
                arrayMap2.put(rawQueryCopyingWindow.getString(0), null);
            }
            // Rewinds to before the first row so the second loop sees every row again; without it
            // the cursor would stay past the end and nothing would be built.
            rawQueryCopyingWindow.moveToPosition(-1);
            // Example: perks "p1" and "p2" with an activation row only for "p1" leave arrayMap2 as
            // {p1: activation, p2: null}, so the result for p2 pairs its perk with a null
            // activation.
            loadPerkActivations(arrayMap2);
            while (rawQueryCopyingWindow.moveToNext()) {
                String string = rawQueryCopyingWindow.getString(columnIndex);
                if (arrayMap.containsKey(string)) {
                    String string3 = rawQueryCopyingWindow.getString(0);
                    String string4 = rawQueryCopyingWindow.getString(1);
                    String string5 = rawQueryCopyingWindow.getString(2);
                    PerkType perkType;
                    // This is the inverse of PerkDao.toDbValue. Any other stored text throws
                    // IllegalArgumentException, which leaves the remaining keys unfilled, though
                    // the finally block still closes the cursor.
                    switch (string5) {
                        case "PseudoCurrency":
                            perkType = PerkType.PseudoCurrency;
                            break;
                        case "StampCard":
                            perkType = PerkType.StampCard;
                            break;
                        case "AdHoc":
                            perkType = PerkType.AdHoc;
                            break;
                        case "Unknown":
                            perkType = PerkType.Unknown;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + string5);
                    }
                    String string6 = rawQueryCopyingWindow.getString(3);
                    boolean enabled = rawQueryCopyingWindow.getInt(4) != 0;
                    Discount discount;
                    // Discount is null only if all five of its columns are NULL; otherwise a
                    // Discount is built, with maxRedemptionPerOrder left null when its own column
                    // is NULL.
                    if (rawQueryCopyingWindow.isNull(5) && rawQueryCopyingWindow.isNull(6) && rawQueryCopyingWindow.isNull(7) && rawQueryCopyingWindow.isNull(8) && rawQueryCopyingWindow.isNull(9)) {
                        discount = null;
                    } else {
                        discount = new Discount(rawQueryCopyingWindow.getInt(5), rawQueryCopyingWindow.isNull(6) ? null : Integer.valueOf(rawQueryCopyingWindow.getInt(6)), rawQueryCopyingWindow.getString(7), rawQueryCopyingWindow.getInt(8), rawQueryCopyingWindow.getInt(9));
                    }
                    Visualisation visualisation;
                    // The same rule applies to the six visualisation columns, and each of those
                    // fields can also be null on its own.
                    if (rawQueryCopyingWindow.isNull(10) && rawQueryCopyingWindow.isNull(11) && rawQueryCopyingWindow.isNull(12) && rawQueryCopyingWindow.isNull(13) && rawQueryCopyingWindow.isNull(14) && rawQueryCopyingWindow.isNull(15)) {
                        visualisation = null;
                    } else {
                        visualisation = new Visualisation(rawQueryCopyingWindow.isNull(10) ? null : rawQueryCopyingWindow.getString(10), rawQueryCopyingWindow.isNull(11) ? null : rawQueryCopyingWindow.getString(11), rawQueryCopyingWindow.isNull(12) ? null : rawQueryCopyingWindow.getString(12), rawQueryCopyingWindow.isNull(13) ? null : rawQueryCopyingWindow.getString(13), rawQueryCopyingWindow.isNull(14) ? null : rawQueryCopyingWindow.getString(14), rawQueryCopyingWindow.isNull(15) ? null : rawQueryCopyingWindow.getString(15));
                    }
                    // The constructor order differs from the column order: discount comes before
                    // enabled.
                    DbPerkEntity perkEntity = new DbPerkEntity(string3, string4, perkType, string6, discount, enabled, visualisation);
                    // Looked up by the perk id just read; a perk that had no activation row gets
                    // null here.
                    DbPerkActivationEntity activation = (DbPerkActivationEntity) arrayMap2.get(rawQueryCopyingWindow.getString(0));
                    arrayMap.put(string, new DbPerkAndActivationQuery(perkEntity, activation));
                }
            }
        } finally {
            rawQueryCopyingWindow.close();
        }
    }
}
