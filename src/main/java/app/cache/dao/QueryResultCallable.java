/*
 * Reads rows from the holder's database for a given query and turns each row into an entity, with
 * queryKind choosing the entity type and how columns are read. Kinds 0 to 3 read fixed column
 * positions. Any other kind looks columns up by name and converts two stored text values into
 * FilterType and FeatureType, throwing on text it does not recognise. Every branch closes its
 * cursor in a finally block, and finalize calls query.g() whichever kind was set.
 */
package app.cache.dao;

import android.database.Cursor;

import app.place.aggregate.DbCategoryFilterOptionQuery;
import app.place.aggregate.DbPriceFilterOptionQuery;
import app.place.aggregate.DbServiceFilterOptionQuery;
import app.cache.entities.DbActiveFilterOptionEntity;
import app.filters.FeatureType;
import app.filters.FilterType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryResultCallable implements Callable {
    /**
     * queryKind must fit the query's column layout: kinds 0, 1 and 3 read three columns, kind 2
     * reads two, and any other value expects columns named id, user_id, type and feature_type.
     */
    public final int queryKind;
    public final OptionalPayload holder;
    public final app.callbacks.RoomSqlQuery query;

    public QueryResultCallable(OptionalPayload payload, app.callbacks.RoomSqlQuery query, int queryKind) {
        this.queryKind = queryKind;
        this.holder = payload;
        this.query = query;
    }

    @Override
    public final Object call() {
        int i;
        app.callbacks.RoomSqlQuery orderedWhereClauses = this.query;
        OptionalPayload wrapper = this.holder;
        switch (this.queryKind) {
            case 0:
                // Column 0 is read without an isNull check, while columns 1 and 2 become null when
                // they hold SQL NULL; the three values go to DbCategoryFilterOptionQuery in column
                // order.
                Cursor query = Ih.I_2.L(wrapper.database, orderedWhereClauses, false);
                try {
                    // getCount() sizes the list up front; with zero rows the loop never runs and
                    // an empty list is returned.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new DbCategoryFilterOptionQuery(query.getString(0), query.isNull(1) ? null : query.getString(1), query.isNull(2) ? null : query.getString(2)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even if reading a row or building an entity throws, and
                    // also after the return value has been computed.
                    query.close();
                }
            case 1:
                // Same shape as kind 3: three columns go into DbServiceFilterOptionQuery.
                Cursor query2 = Ih.I_2.L(wrapper.database, orderedWhereClauses, false);
                try {
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList2.add(new DbServiceFilterOptionQuery(query2.getString(0), query2.isNull(1) ? null : query2.getString(1), query2.isNull(2) ? null : query2.getString(2)));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                }
            case 2:
                // Only two columns here: column 1 may be NULL, and column 0 is read as is.
                Cursor query3 = Ih.I_2.L(wrapper.database, orderedWhereClauses, false);
                try {
                    ArrayList arrayList3 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        arrayList3.add(new DbPriceFilterOptionQuery(query3.getString(0), query3.isNull(1) ? null : query3.getString(1)));
                    }
                    return arrayList3;
                } finally {
                    query3.close();
                }
            case 3:
                Cursor query4 = Ih.I_2.L(wrapper.database, orderedWhereClauses, false);
                try {
                    ArrayList arrayList4 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        arrayList4.add(new DbServiceFilterOptionQuery(query4.getString(0), query4.isNull(1) ? null : query4.getString(1), query4.isNull(2) ? null : query4.getString(2)));
                    }
                    return arrayList4;
                } finally {
                    query4.close();
                }
            default:
                Cursor query5 = Ih.I_2.L(wrapper.database, orderedWhereClauses, false);
                try {
                    // The four a.a_2.B results are computed once, before the loop, and reused for
                    // every row.
                    int columnIndex = a.a_2.B(query5, "id");
                    int columnIndex2 = a.a_2.B(query5, "user_id");
                    int columnIndex3 = a.a_2.B(query5, "type");
                    int columnIndex4 = a.a_2.B(query5, "feature_type");
                    ArrayList arrayList5 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        String string = query5.getString(columnIndex);
                        String string2 = query5.getString(columnIndex2);
                        // A NULL type column makes string3 null, and the hashCode call below then
                        // throws NullPointerException.
                        String string3 = query5.getString(columnIndex3);
                        // stored enum names are mapped back to their constants
                        switch (string3.hashCode()) {
                            // A string whose hash hits a case but whose text differs from that
                            // case's literal gets i = -1, so only exact names are accepted.
                            case -1896127382:
                                if (string3.equals("Prices")) i = 0;
                                else i = -1;
                                break;
                            case -1004985796:
                                if (string3.equals("Categories")) i = 1;
                                else i = -1;
                                break;
                            case -971370028:
                                if (string3.equals("Dietary")) i = 2;
                                else i = -1;
                                break;
                            case 401442828:
                                if (string3.equals("OpenNow")) i = 3;
                                else i = -1;
                                break;
                            case 1443853438:
                                if (string3.equals("Services")) i = 4;
                                else i = -1;
                                break;
                            default:
                                i = -1;
                                break;
                        }
                        // i maps in order: 0 to Prices, 1 to Categories, 2 to Dietary, 3 to
                        // OpenNow and 4 to Services; -1 gives null.
                        FilterType filterType = i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? null : FilterType.Services : FilterType.OpenNow : FilterType.Dietary : FilterType.Categories : FilterType.Prices;
                        if (filterType == null) {
                            // The whole call fails on the first unknown type, so no partial list
                            // is returned; the finally block still closes the cursor.
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string3));
                        }
                        String string4 = query5.getString(columnIndex4);
                        FeatureType featureType;
                        // A switch on a null String throws NullPointerException, so a NULL
                        // feature_type fails before any case is tried.
                        switch (string4) {
                            case "Nearby":
                                featureType = FeatureType.Nearby;
                                break;
                            case "HomeNearby":
                                featureType = FeatureType.HomeNearby;
                                break;
                            case "EatIn":
                                featureType = FeatureType.EatIn;
                                break;
                            case "Delivery":
                                featureType = FeatureType.Delivery;
                                break;
                            case "ClickCollect":
                                featureType = FeatureType.ClickCollect;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string4));
                        }
                        // The constructor takes featureType and filterType first, then id and
                        // user_id, which is not the order they were read.
                        arrayList5.add(new DbActiveFilterOptionEntity(featureType, filterType, string, string2));
                    }
                    return arrayList5;
                } finally {
                    query5.close();
                }
        }
    }

    /**
     * finalize runs only when the garbage collector reclaims this object, so the timing of
     * query.g() is not tied to call(); all five branches make the same call.
     */
    @Override
    public final void finalize() {
        switch (this.queryKind) {
            case 0:
                this.query.g();
                return;
            case 1:
                this.query.g();
                return;
            case 2:
                this.query.g();
                return;
            case 3:
                this.query.g();
                return;
            default:
                this.query.g();
                return;
        }
    }
}
