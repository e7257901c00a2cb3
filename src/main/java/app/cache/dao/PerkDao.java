/*
 * Reads perk data from the Room database PlacesDb_Impl and converts perk types to their stored
 * text. loadAwards and loadActivations each take an ArrayMap keyed by perk id, run one SELECT ...
 * IN query over its keys and write the matching rows back into that same map. Maps with more than
 * 999 keys are split by Helpers.forEachMapChunk and come back in pieces through ChunkedLoader.
 * perkInsertHelper is the insert path that PerkTransactionCallable drives inside a transaction.
 */
package app.cache.dao;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.F1_2;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import java.util.ArrayList;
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
import app.model2.PerkType;
import cache.award.DbAwardEntity;
import cache.award.DbPerkActivationEntity;
import app.util2.Helpers;

public final class PerkDao extends ScreenUtils {
    public final PlacesDb_Impl db;
    public final F1_2 perkInsertHelper;

    public PerkDao(PlacesDb_Impl database) {
        this.db = database;
        new PerkInsertStatement(this, database, 0);
        // Built from a mode-1 PerkInsertStatement, which issues a plain INSERT into perks_table,
        // and a mode-8 EntityUpdateAdapter2; PerkTransactionCallable mode 0 calls its E method
        // with the list of perks.
        this.perkInsertHelper = new F1_2(new PerkInsertStatement(this, database, 1), 14, new EntityUpdateAdapter2(this, database, 8));
    }

    /**
     * Returns the exact spelling that PerkRelationDao.loadPerks parses back, so PerkType.StampCard
     * is stored as "StampCard" and read back as the same constant; renaming a string here breaks
     * the reading of rows already stored.
     */
    public static String toDbValue(PerkDao perkDao, PerkType perkType) {
        perkDao.getClass();
        switch (perkType) {
            case AdHoc:
                return "AdHoc";
            case StampCard:
                return "StampCard";
            case PseudoCurrency:
                return "PseudoCurrency";
            case Unknown:
                return "Unknown";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + perkType);
        }
    }

    /**
     * Fills lists already placed in the map: each key is a perk id, each value an ArrayList, and
     * every awards row whose perk_id matches is appended to that key's list.
     */
    public final void loadAwards(ArrayMap arrayMap) {
        KeySetView keySetView = (KeySetView) arrayMap.keySet();
        StringKeyMap stringKeyMap = keySetView.map;
        if (stringKeyMap.isEmpty()) {
            return;
        }
        // 999 keeps the IN list within SQLite's classic limit on bound parameters; larger maps go
        // through ChunkedLoader mode 1, which calls this method again for each chunk.
        if (arrayMap.size() > 999) {
            Helpers.forEachMapChunk(arrayMap, true, new ChunkedLoader(this, 1));
            return;
        }
        StringBuilder builder = ToStringHelper.newBuilder("SELECT `id`,`perk_id`,`type`,`user_id`,`amount`,`merchant_id` FROM `awards` WHERE `perk_id` IN (");
        int i = stringKeyMap.size;
        String sql = ToStringHelper.closeWithPlaceholders(builder, i, ")");
        TreeMap treeMap = RoomSqlQuery.queryPool;
        RoomSqlQuery obtainQuery = AppUiUtils.obtainQuery(i, sql);
        Iterator iterator = keySetView.iterator();
        // SQLite parameter indexes start at 1, so keys "a" and "b" are bound at 1 and 2, lining up
        // with the i placeholders appended above.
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
            // Without a perk_id column no row can be matched, so the map is left unchanged; the
            // finally block still closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            ArrayList arrayList;
            while (rawQueryCopyingWindow.moveToNext()) {
                arrayList = (ArrayList) arrayMap.get(rawQueryCopyingWindow.getString(columnIndex));
                // A key whose value is null is skipped rather than given a new list.
                if (arrayList != null) {
                    // Positions follow the SELECT list: 0 id, 1 perk_id, 2 type, 3 user_id, 4
                    // amount read as an int, 5 merchant_id.
                    arrayList.add(new DbAwardEntity(rawQueryCopyingWindow.getInt(4), rawQueryCopyingWindow.getString(0), rawQueryCopyingWindow.getString(1), rawQueryCopyingWindow.getString(2), rawQueryCopyingWindow.getString(3), rawQueryCopyingWindow.getString(5)));
                }
            }
        } finally {
            rawQueryCopyingWindow.close();
        }
    }

    /**
     * Replaces each perk id's value with its activation row; when several rows share a perk_id the
     * last one read wins, and ids with no row keep whatever value they had.
     */
    public final void loadActivations(ArrayMap arrayMap) {
        KeySetView keySetView = (KeySetView) arrayMap.keySet();
        StringKeyMap stringKeyMap = keySetView.map;
        if (stringKeyMap.isEmpty()) {
            return;
        }
        if (arrayMap.size() > 999) {
            Helpers.forEachMapChunk(arrayMap, false, new ChunkedLoader(this, 0));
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
                if (arrayMap.containsKey(string)) {
                    arrayMap.put(string, new DbPerkActivationEntity(rawQueryCopyingWindow.getString(0), rawQueryCopyingWindow.getString(1), rawQueryCopyingWindow.getLong(3), rawQueryCopyingWindow.getString(2)));
                }
            }
        } finally {
            rawQueryCopyingWindow.close();
        }
    }
}
