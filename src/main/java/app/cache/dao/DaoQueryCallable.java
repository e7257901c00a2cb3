/*
 * Runs one prepared Room query against the database held by an OptionDao and maps the cursor to a
 * result chosen by the integer kind given at construction. The result is menu, menu-category or
 * food entities, or a nullable Boolean. The call method is the only entry point. Every kind opens
 * a cursor from the same query and database, reads rows, and closes the cursor in a finally block,
 * so it is closed on both return and exception. Kinds 0, 2, 3, 4 and 5 return a list, kinds 1 and
 * 6 return at most one entity or null, and every other kind returns a Boolean. The query is
 * released at the end of call for the Boolean kind and in finalize for kinds 0 to 6.
 */
package app.cache.dao;

import android.database.Cursor;
import app.callbacks.RoomSqlQuery;
import app.db.util.ComposeHelpers;
import app.food2.DbFoodEntity;
import app.food2.DbMenuCategoryEntity;
import app.food2.DbMenuEntity;
import app.menu.LineCategory;
import cursors.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call returns Object and callers must cast the result according
 * to the kind they passed in.
 */
public final class DaoQueryCallable implements Callable {
    /**
     * Selects the branch in both call and finalize; values 0 to 6 have their own branches and
     * every other value falls to the Boolean query.
     */
    public final int kind;
    /**
     * Only its database field is read, as the target of every query.
     */
    public final OptionDao source;
    /**
     * The prepared query run by every kind; whether call or finalize releases it depends on kind.
     */
    public final RoomSqlQuery type;

    /**
     * Stores the arguments as given and runs nothing, so the query executes only when call is
     * invoked, for example by an executor.
     */
    public DaoQueryCallable(OptionDao flowSource, RoomSqlQuery roomSqlQuery, int kind) {
        this.source = flowSource;
        this.type = roomSqlQuery;
        this.kind = kind;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Each kind runs its own query and maps the rows to entities.
        switch (this.kind) {
            case 0: {
                RoomSqlQuery query = this.type;
                // The cursor is opened outside the try, so if opening fails there is nothing to
                // close; once it exists the finally below closes it.
                Cursor cursor = ComposeHelpers.rawQueryCopyingWindow(this.source.database, query, false);
                try {
                    // Column positions are looked up by name once, before the loop, so each row
                    // only does indexed reads.
                    int internalIdIndex = CursorUtil.columnIndex(cursor, "internal_id");
                    int idIndex = CursorUtil.columnIndex(cursor, "id");
                    int enabledIndex = CursorUtil.columnIndex(cursor, "enabled");
                    int businessIdIndex = CursorUtil.columnIndex(cursor, "business_id");
                    int nameIndex = CursorUtil.columnIndex(cursor, "name");
                    int orderFunctionsIndex = CursorUtil.columnIndex(cursor, "order_functions");
                    int typeIndex = CursorUtil.columnIndex(cursor, "type");
                    // Pre-sizing to the row count avoids regrowth; an empty result yields an empty
                    // list rather than null.
                    ArrayList menus = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long internalId = cursor.getLong(internalIdIndex);
                        String id = cursor.getString(idIndex);
                        // The flag is stored as an integer and any nonzero value counts as true,
                        // so 1 or 2 give true and 0 gives false.
                        boolean enabled = cursor.getInt(enabledIndex) != 0;
                        String businessId = cursor.getString(businessIdIndex);
                        String name = cursor.getString(nameIndex);
                        // order_functions is stored as JSON text and decoded into a list of
                        // strings.
                        List orderFunctions = JsonCodec.decodeStringList(cursor.getString(orderFunctionsIndex));
                        String typeName = cursor.getString(typeIndex);
                        // -1 marks an unmatched name and stays unchanged unless one of the three
                        // exact, case-sensitive names below matches.
                        int typeOrdinal = -1;
                        // The hash switch narrows to one candidate label and the equals check
                        // confirms it, so a string that merely shares a hash stays at -1. A null
                        // type value throws NullPointerException here, before any mapping.
                        switch (typeName.hashCode()) {
                            case 2515:
                                if (typeName.equals("Na")) {
                                    typeOrdinal = 0;
                                }
                                break;
                            case 670819326:
                                if (typeName.equals("Customer")) {
                                    typeOrdinal = 2;
                                }
                                break;
                            case 115477023:
                                if (typeName.equals("Catering")) {
                                    typeOrdinal = 1;
                                }
                                break;
                        }
                        LineCategory category;
                        // The ordinal becomes the LineCategory constant. For example "Catering"
                        // gives 1 and then LineCategory.Catering, while "catering" gives -1 and
                        // aborts the whole query with IllegalArgumentException, discarding the
                        // rows already read.
                        switch (typeOrdinal) {
                            case 0:
                                category = LineCategory.Na;
                                break;
                            case 1:
                                category = LineCategory.Catering;
                                break;
                            case 2:
                                category = LineCategory.Customer;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(typeName));
                        }
                        menus.add(new DbMenuEntity(internalId, id, enabled, businessId, name, orderFunctions, category));
                    }
                    // The list is returned before the finally runs, so the cursor closes after all
                    // rows are copied out.
                    return menus;
                } finally {
                    // Closing here also covers a conversion that throws partway through the rows.
                    cursor.close();
                }
            }
            // Uses the same columns and type mapping as kind 0, but returns only the first row as
            // a single DbMenuEntity.
            case 1: {
                RoomSqlQuery query = this.type;
                Cursor cursor = ComposeHelpers.rawQueryCopyingWindow(this.source.database, query, false);
                try {
                    DbMenuEntity menu;
                    int internalIdIndex = CursorUtil.columnIndex(cursor, "internal_id");
                    int idIndex = CursorUtil.columnIndex(cursor, "id");
                    int enabledIndex = CursorUtil.columnIndex(cursor, "enabled");
                    int businessIdIndex = CursorUtil.columnIndex(cursor, "business_id");
                    int nameIndex = CursorUtil.columnIndex(cursor, "name");
                    int orderFunctionsIndex = CursorUtil.columnIndex(cursor, "order_functions");
                    int typeIndex = CursorUtil.columnIndex(cursor, "type");
                    // moveToFirst is false on an empty cursor, which makes the result null; rows
                    // after the first are never read.
                    if (cursor.moveToFirst()) {
                        long internalId = cursor.getLong(internalIdIndex);
                        String id = cursor.getString(idIndex);
                        boolean enabled = cursor.getInt(enabledIndex) != 0;
                        String businessId = cursor.getString(businessIdIndex);
                        String name = cursor.getString(nameIndex);
                        List orderFunctions = JsonCodec.decodeStringList(cursor.getString(orderFunctionsIndex));
                        String typeName = cursor.getString(typeIndex);
                        int typeOrdinal = -1;
                        switch (typeName.hashCode()) {
                            case 2515:
                                if (typeName.equals("Na")) {
                                    typeOrdinal = 0;
                                }
                                break;
                            case 670819326:
                                if (typeName.equals("Customer")) {
                                    typeOrdinal = 2;
                                }
                                break;
                            case 115477023:
                                if (typeName.equals("Catering")) {
                                    typeOrdinal = 1;
                                }
                                break;
                        }
                        LineCategory category;
                        switch (typeOrdinal) {
                            case 0:
                                category = LineCategory.Na;
                                break;
                            case 1:
                                category = LineCategory.Catering;
                                break;
                            case 2:
                                category = LineCategory.Customer;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(typeName));
                        }
                        menu = new DbMenuEntity(internalId, id, enabled, businessId, name, orderFunctions, category);
                    } else {
                        menu = null;
                    }
                    return menu;
                } finally {
                    cursor.close();
                }
            }
            // Reads menu-category rows into DbMenuCategoryEntity objects, looking columns up by
            // name.
            case 2: {
                RoomSqlQuery query = this.type;
                Cursor cursor = ComposeHelpers.rawQueryCopyingWindow(this.source.database, query, false);
                try {
                    int idIndex = CursorUtil.columnIndex(cursor, "id");
                    int menuIdIndex = CursorUtil.columnIndex(cursor, "menu_id");
                    int titleIndex = CursorUtil.columnIndex(cursor, "title");
                    int subtitleIndex = CursorUtil.columnIndex(cursor, "subtitle");
                    int enabledIndex = CursorUtil.columnIndex(cursor, "enabled");
                    int merchantIndex = CursorUtil.columnIndex(cursor, "merchant");
                    int businessIndex = CursorUtil.columnIndex(cursor, "business");
                    int orderIndexIndex = CursorUtil.columnIndex(cursor, "order_index");
                    ArrayList resultList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String menuId = cursor.getString(menuIdIndex);
                        String title = cursor.getString(titleIndex);
                        String subtitle = cursor.getString(subtitleIndex);
                        boolean enabled = cursor.getInt(enabledIndex) != 0;
                        String merchant = cursor.getString(merchantIndex);
                        String business = cursor.getString(businessIndex);
                        // order_index is passed through unchanged and no sorting happens here, so
                        // the list keeps whatever row order the query returns.
                        int orderIndex = cursor.getInt(orderIndexIndex);
                        resultList.add(new DbMenuCategoryEntity(id, menuId, title, subtitle, enabled, merchant, business, orderIndex));
                    }
                    return resultList;
                } finally {
                    cursor.close();
                }
            }
            // Reads food rows by fixed column position, not by name. The query's select list must
            // therefore have exactly this order, from id at 0 to the orders JSON at 20. A
            // reordered projection would feed wrong values into DbFoodEntity without raising any
            // error.
            case 3: {
                RoomSqlQuery query = this.type;
                Cursor cursor = ComposeHelpers.rawQueryCopyingWindow(this.source.database, query, false);
                try {
                    ArrayList foods = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(0);
                        String businessId = cursor.getString(1);
                        String name = cursor.getString(2);
                        // List-valued columns are JSON text decoded by JsonCodec: media uses
                        // decodeTags, position 20 uses decodeOrders, and the rest use
                        // decodeStringList.
                        List feeIds = JsonCodec.decodeStringList(cursor.getString(3));
                        String photo = cursor.getString(4);
                        String photoW150 = cursor.getString(5);
                        List media = JsonCodec.decodeTags(cursor.getString(6));
                        List options = JsonCodec.decodeStringList(cursor.getString(7));
                        List dietaryIds = JsonCodec.decodeStringList(cursor.getString(8));
                        int weight = cursor.getInt(9);
                        List ingredients = JsonCodec.decodeStringList(cursor.getString(10));
                        int price = cursor.getInt(11);
                        String description = cursor.getString(12);
                        int calories = cursor.getInt(13);
                        // availability follows the same integer-as-boolean rule as the enabled
                        // flags, where nonzero means true.
                        boolean availability = cursor.getInt(14) != 0;
                        List allergenIds = JsonCodec.decodeStringList(cursor.getString(15));
                        int size = cursor.getInt(16);
                        String sizeUnit = cursor.getString(17);
                        String vegetarianism = cursor.getString(18);
                        String spicyLevel = cursor.getString(19);
                        // The orders column at position 20 is decoded inline as the last
                        // constructor argument.
                        foods.add(new DbFoodEntity(id, businessId, name, feeIds, photo, photoW150, media, options, dietaryIds, weight, ingredients, price, description, calories, availability, allergenIds, size, sizeUnit, vegetarianism, spicyLevel, JsonCodec.decodeOrders(cursor.getString(20))));
                    }
                    return foods;
                } finally {
                    cursor.close();
                }
            }
            // The mapping is identical to kind 3; the two kinds differ only in the query passed to
            // the constructor.
            case 4: {
                RoomSqlQuery query = this.type;
                Cursor cursor = ComposeHelpers.rawQueryCopyingWindow(this.source.database, query, false);
                try {
                    ArrayList foods = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(0);
                        String businessId = cursor.getString(1);
                        String name = cursor.getString(2);
                        List feeIds = JsonCodec.decodeStringList(cursor.getString(3));
                        String photo = cursor.getString(4);
                        String photoW150 = cursor.getString(5);
                        List media = JsonCodec.decodeTags(cursor.getString(6));
                        List options = JsonCodec.decodeStringList(cursor.getString(7));
                        List dietaryIds = JsonCodec.decodeStringList(cursor.getString(8));
                        int weight = cursor.getInt(9);
                        List ingredients = JsonCodec.decodeStringList(cursor.getString(10));
                        int price = cursor.getInt(11);
                        String description = cursor.getString(12);
                        int calories = cursor.getInt(13);
                        boolean availability = cursor.getInt(14) != 0;
                        List allergenIds = JsonCodec.decodeStringList(cursor.getString(15));
                        int size = cursor.getInt(16);
                        String sizeUnit = cursor.getString(17);
                        String vegetarianism = cursor.getString(18);
                        String spicyLevel = cursor.getString(19);
                        foods.add(new DbFoodEntity(id, businessId, name, feeIds, photo, photoW150, media, options, dietaryIds, weight, ingredients, price, description, calories, availability, allergenIds, size, sizeUnit, vegetarianism, spicyLevel, JsonCodec.decodeOrders(cursor.getString(20))));
                    }
                    return foods;
                } finally {
                    cursor.close();
                }
            }
            // Uses the same DbMenuCategoryEntity mapping as kind 2, with the reads inlined into
            // the constructor call. The arguments must stay in the order kind 2 uses.
            case 5: {
                RoomSqlQuery query = this.type;
                Cursor cursor = ComposeHelpers.rawQueryCopyingWindow(this.source.database, query, false);
                try {
                    int idIndex = CursorUtil.columnIndex(cursor, "id");
                    int menuIdIndex = CursorUtil.columnIndex(cursor, "menu_id");
                    int titleIndex = CursorUtil.columnIndex(cursor, "title");
                    int subtitleIndex = CursorUtil.columnIndex(cursor, "subtitle");
                    int enabledIndex = CursorUtil.columnIndex(cursor, "enabled");
                    int merchantIndex = CursorUtil.columnIndex(cursor, "merchant");
                    int businessIndex = CursorUtil.columnIndex(cursor, "business");
                    int orderIndexIndex = CursorUtil.columnIndex(cursor, "order_index");
                    ArrayList categories = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        categories.add(new DbMenuCategoryEntity(cursor.getString(idIndex), cursor.getString(menuIdIndex), cursor.getString(titleIndex), cursor.getString(subtitleIndex), cursor.getInt(enabledIndex) != 0, cursor.getString(merchantIndex), cursor.getString(businessIndex), cursor.getInt(orderIndexIndex)));
                    }
                    return categories;
                } finally {
                    cursor.close();
                }
            }
            // Single food lookup with columns found by name, unlike kinds 3 and 4, so the query's
            // column order does not matter here. The first row becomes one DbFoodEntity and an
            // empty cursor gives null.
            case 6: {
                RoomSqlQuery query = this.type;
                Cursor cursor = ComposeHelpers.rawQueryCopyingWindow(this.source.database, query, false);
                try {
                    DbFoodEntity food;
                    int idIndex = CursorUtil.columnIndex(cursor, "id");
                    int businessIdIndex = CursorUtil.columnIndex(cursor, "business_id");
                    int nameIndex = CursorUtil.columnIndex(cursor, "name");
                    int feeIdsIndex = CursorUtil.columnIndex(cursor, "fee_ids");
                    int photoIndex = CursorUtil.columnIndex(cursor, "photo");
                    int photoW150Index = CursorUtil.columnIndex(cursor, "photoW150");
                    int mediaIndex = CursorUtil.columnIndex(cursor, "media");
                    int optionsIndex = CursorUtil.columnIndex(cursor, "options");
                    int dietaryIdsIndex = CursorUtil.columnIndex(cursor, "dietary_ids");
                    int weightIndex = CursorUtil.columnIndex(cursor, "weight");
                    int ingredientsIndex = CursorUtil.columnIndex(cursor, "ingredients");
                    int priceIndex = CursorUtil.columnIndex(cursor, "price");
                    int descriptionIndex = CursorUtil.columnIndex(cursor, "description");
                    int caloriesIndex = CursorUtil.columnIndex(cursor, "calories");
                    int availabilityIndex = CursorUtil.columnIndex(cursor, "availability");
                    int allergenIdsIndex = CursorUtil.columnIndex(cursor, "allergen_ids");
                    int sizeIndex = CursorUtil.columnIndex(cursor, "size");
                    int sizeUnitIndex = CursorUtil.columnIndex(cursor, "sizeUnit");
                    int vegetarianismIndex = CursorUtil.columnIndex(cursor, "vegetarianism");
                    int spicyLevelIndex = CursorUtil.columnIndex(cursor, "spicy_level");
                    int foodCategoriesIndex = CursorUtil.columnIndex(cursor, "food_categories");
                    if (cursor.moveToFirst()) {
                        // Arguments follow the same order as the positional reads in kinds 3 and
                        // 4, with food_categories decoded by decodeOrders as the last argument.
                        food = new DbFoodEntity(cursor.getString(idIndex), cursor.getString(businessIdIndex), cursor.getString(nameIndex), JsonCodec.decodeStringList(cursor.getString(feeIdsIndex)), cursor.getString(photoIndex), cursor.getString(photoW150Index), (List) JsonCodec.decodeTags(cursor.getString(mediaIndex)), (List) JsonCodec.decodeStringList(cursor.getString(optionsIndex)), JsonCodec.decodeStringList(cursor.getString(dietaryIdsIndex)), cursor.getInt(weightIndex), JsonCodec.decodeStringList(cursor.getString(ingredientsIndex)), cursor.getInt(priceIndex), cursor.getString(descriptionIndex), cursor.getInt(caloriesIndex), cursor.getInt(availabilityIndex) != 0, JsonCodec.decodeStringList(cursor.getString(allergenIdsIndex)), cursor.getInt(sizeIndex), cursor.getString(sizeUnitIndex), cursor.getString(vegetarianismIndex), cursor.getString(spicyLevelIndex), JsonCodec.decodeOrders(cursor.getString(foodCategoriesIndex)));
                    } else {
                        food = null;
                    }
                    return food;
                } finally {
                    cursor.close();
                }
            }
            // Any kind outside 0 to 6 reads the first column of the first row as a boolean.
            default: {
                RoomSqlQuery query = this.type;
                Cursor cursor = ComposeHelpers.rawQueryCopyingWindow(this.source.database, query, false);
                try {
                    // There are three outcomes: null when there is no row or the column is SQL
                    // NULL, false for 0, and true for any other integer, so 3 gives true.
                    Boolean result = null;
                    if (cursor.moveToFirst()) {
                        // isNull is checked first because getInt alone cannot report a NULL
                        // column.
                        Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        if (value != null) {
                            result = value.intValue() != 0;
                        }
                    }
                    return result;
                } finally {
                    cursor.close();
                    // Only this branch releases the query inside call, and it does so after the
                    // cursor is closed and no more results are read.
                    query.release();
                }
            }
        }
    }

    /**
     * Runs when the garbage collector reclaims the object, at no fixed time. Kinds 0 to 6 release
     * the query here because their call branches leave it unreleased. The default kind releases it
     * in call, so here it only delegates to Object.finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.type.release();
                break;
            case 1:
                this.type.release();
                break;
            case 2:
                this.type.release();
                break;
            case 3:
                this.type.release();
                break;
            case 4:
                this.type.release();
                break;
            case 5:
                this.type.release();
                break;
            case 6:
                this.type.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
