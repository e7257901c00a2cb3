/*
 * Packs many separate cache-database operations into one Callable, whose integer kind picks the
 * branch that call runs. Each branch casts owner to the dao or holder it needs and argument to
 * that operation's input, so a kind paired with the wrong objects fails with ClassCastException.
 * Writes run inside a begin, setTransactionSuccessful, endTransaction bracket on the dao's
 * database. Writes that execute a shared compiled statement bind it first and release it in an
 * outer finally. Reads map cursor rows into entity objects and close the cursor in finally, while
 * kinds 0 to 2 work on a store or on consent state instead of a dao. For kinds 16, 21 and 27,
 * finalize releases the query passed as argument rather than call.
 */
package app.cache.tasks;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbenia.tech.cache.room.PlacesDb;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.cache.dao.AvailabilityDao;
import app.cache.dao.BasketDao;
import app.cache.dao.BusinessCategoryDao;
import app.cache.dao.BusinessRelationDao;
import app.cache.dao.BusinessServiceDao_Impl;
import app.cache.dao.BusinessSettingsDao_Impl;
import app.cache.dao.CategoryDao;
import app.cache.dao.OptionDao;
import app.cache.dao.OrderDaoImpl;
import app.cache.dao.PerkDao;
import app.cache.dao.PerkDaoProvider;
import app.cache.dao.PerkRelationDao;
import app.cache.dao.PlaceFilterDao;
import app.cache.dao.PlacesDao;
import app.cache.dao.PlacesDaos;
import app.cache.dao.RemoteKeysDao;
import app.cache.dao.SettingsDao_Impl;
import app.cache.dao.SpecBuilderList;
import app.cache.entities.AddressEntity;
import app.cache.entities.BusinessSettingsEntity;
import app.cache.entities.DbAddressDetailsEntity;
import app.cache.entities.DbBusinessServiceEntity;
import app.cache.entities.DbOrderEntity;
import app.cache.entities.DbRemoteKeyEntity;
import app.cache.entities.DbReviewSizeEntity;
import app.cache.entities.MenuPromotionEntity;
import app.cache.entities.MerchantEntity;
import app.food2.DbMenuEntity;
import app.model.OrderStatus;
import cache.award.DbPerkActivationEntity;
import cache.award.DbPerkDiscount;
import cache.award.DbPerkEntity;
import cache.award.DbPerkVisualisation;
import common.Checks;
import kotlin.Unit;
import app.model2.PerkType;
import payment.model.PaymentProvider;
import payment.sheet.data.VariantHolder;
import rewards.query.DbPerkQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one cached database operation, chosen by {@link #kind}, against {@link #owner}
 * with {@link #argument}.
 */
public final class CacheTask implements Callable<Object> {
    /**
     * Selects the branch in call: 0 to 28 have their own case, and any other value, negatives
     * included, falls to the remote-key upsert in the default branch; it also decides whether
     * finalize releases the argument.
     */
    public final int kind;
    /**
     * The object the selected branch works on, cast inside call to the type that kind expects,
     * such as PlacesDao for kind 3 or OrderDaoImpl for kinds 23 to 25; nothing checks it when the
     * task is built.
     */
    public final Object owner;
    /**
     * Input for the selected operation: an entity array, a list, a single entity, a string key, an
     * AppInstanceRequest or a RoomSQLiteQuery, depending on kind.
     */
    public final Object argument;

    /**
     * Takes owner before kind in the parameter list; nothing is validated, so a mismatched kind,
     * owner or argument only shows up as a ClassCastException when call runs.
     */
    public CacheTask(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
        this.owner = owner;
    }

    /**
     * Shortcut for kind 23, whose branch binds the cancelled order status and then this string as
     * the statement's two parameters.
     */
    public CacheTask(OrderDaoImpl owner, String argument) {
        this.kind = 23;
        VariantHolder variants = OrderStatus.variants;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Runs the operation for kind on the calling thread and returns its result: a SpecBuilderList
     * from an upsert, insert or replace adapter, Unit.INSTANCE when the operation yields nothing,
     * a list or single entity from reads, or the value produced by kinds 0 to 2. Exceptions from
     * casts, the database or enum conversion propagate to the caller.
     */
    @Override
    public final Object call() {
        // Returned by branches that only execute a statement or call a void insert, so those
        // callers get a non-null Unit to mark completion.
        Unit unit = Unit.INSTANCE;
        Object target = owner;
        switch (kind) {
            case 0: {
                // Kind 0 calls prepare on the store before readBytes, then wraps the bytes read
                // for the request's appId in a new CacheEntries.
                StoreHolder storeHolder = (StoreHolder) target;
                storeHolder.store.prepare();
                return new CacheEntries(storeHolder.store.readBytes(((AppInstanceRequest) this.argument).appId));
            }
            case 1: {
                // Kind 1 also prepares the store first, then takes its names field, passes it to
                // ensureNotNull and calls lookup on it with the argument as a String key.
                StoreHolder storeHolder = (StoreHolder) target;
                storeHolder.store.prepare();
                OrderDto names = storeHolder.store.names;
                ConsentController.ensureNotNull(names);
                return names.lookup((String) this.argument);
            }
            case 2: {
                // Kind 2 returns an app instance id only when analytics storage consent is
                // granted; appId goes through requireNonNull before any consent lookup.
                AppInstanceRequest request = (AppInstanceRequest) this.argument;
                String appId = request.appId;
                Checks.requireNonNull(appId);
                ConsentController controller = (ConsentController) target;
                ConsentState state = controller.consentFor(appId);
                ConsentType type = ConsentType.ANALYTICS_STORAGE;
                String instanceId;
                // Both checks must grant ANALYTICS_STORAGE: the consent the controller holds for
                // this appId, and a state rebuilt by fromFlags from the flags carried in the
                // request. Example: stored consent granted but request flags denying it takes the
                // else branch, logs a warning and returns null, and fetchInstance is never called.
                if (state.isGranted(type) && ConsentState.fromFlags(100, request.consentFlags).isGranted(type)) {
                    instanceId = controller.fetchInstance(request).getId();
                } else {
                    controller.logger().warnings.warn("Analytics storage consent denied. Returning null app instance id");
                    instanceId = null;
                }
                return instanceId;
            }
            case 3: {
                // Kind 3 upserts the DbAddressDetailsEntity array. setTransactionSuccessful is
                // reached only if upsert returns normally, so an exception leaves the transaction
                // unmarked and endTransaction in finally rolls it back instead of committing.
                PlacesDao dao = (PlacesDao) target;
                PlacesDb db = dao.database;
                db.beginTransaction();
                SpecBuilderList result;
                try {
                    result = dao.upsertAdapter.upsert((DbAddressDetailsEntity[]) this.argument);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            case 4: {
                // Kind 4 inserts the AddressEntity array with the same commit-only-on-success
                // bracket as kind 3.
                PlacesDaos dao = (PlacesDaos) target;
                PlacesDb db = dao.database;
                db.beginTransaction();
                SpecBuilderList result;
                try {
                    result = dao.updateAdapter.insert((AddressEntity[]) this.argument);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            case 5: {
                // Kind 5 hands the whole list to replaceAll inside one transaction, so the writes
                // for every element commit together.
                PlacesDaos dao = (PlacesDaos) target;
                PlacesDb db = dao.database;
                db.beginTransaction();
                SpecBuilderList result;
                try {
                    result = dao.replaceAdapter.replaceAll((ArrayList) this.argument);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            case 6: {
                // Kind 6 executes the dao's shared insertion statement with the argument string
                // bound as parameter 1.
                AvailabilityDao dao = (AvailabilityDao) target;
                SharedSQLiteStatement statement = dao.insertion;
                PlacesDb db = dao.database;
                // acquire hands out the shared compiled statement. Binding happens before the
                // transaction opens, and the outer finally calls release even when
                // beginTransaction or execute throws, so the statement goes back to the
                // SharedSQLiteStatement for the next acquire.
                SupportSQLiteStatement compiled = statement.acquire();
                compiled.bindString(1, (String) this.argument);
                try {
                    db.beginTransaction();
                    try {
                        compiled.execute();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    statement.release(compiled);
                }
                return unit;
            }
            case 7: {
                // Kind 7 writes the list through the dao's store.replaceAll and returns its
                // SpecBuilderList.
                AvailabilityDao dao = (AvailabilityDao) target;
                PlacesDb db = dao.database;
                db.beginTransaction();
                SpecBuilderList result;
                try {
                    result = dao.store.replaceAll((List) this.argument);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            case 8: {
                // Kind 8 runs merchantQuery with the argument at parameter 1 in the same acquire,
                // bind, transaction, release order as kind 6, and returns Unit because execute
                // yields no value.
                PerkRelationDao dao = (PerkRelationDao) target;
                SharedSQLiteStatement statement = dao.merchantQuery;
                PlacesDb db = dao.db;
                SupportSQLiteStatement compiled = statement.acquire();
                compiled.bindString(1, (String) this.argument);
                try {
                    db.beginTransaction();
                    try {
                        compiled.execute();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    statement.release(compiled);
                }
                return unit;
            }
            case 9: {
                // Kind 9 replaces perk relation rows from the list through perkQuery.replaceAll in
                // one transaction.
                PerkRelationDao dao = (PerkRelationDao) target;
                PlacesDb db = dao.db;
                db.beginTransaction();
                SpecBuilderList result;
                try {
                    result = dao.perkQuery.replaceAll((List) this.argument);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            case 10: {
                // Kind 10 inserts basket items; insertAll gives no result here, so the branch
                // returns Unit.
                BasketDao dao = (BasketDao) target;
                PlacesDb database = dao.database;
                database.beginTransaction();
                try {
                    dao.basketItemInsertAdapter.insertAll((ArrayList) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            case 11: {
                // Kind 11 executes basketItemDeleteAdapter with the argument string bound at
                // position 1, bracketed like kind 6.
                BasketDao dao = (BasketDao) target;
                PlacesDb database = dao.database;
                SharedSQLiteStatement statement = dao.basketItemDeleteAdapter;
                SupportSQLiteStatement compiled = statement.acquire();
                compiled.bindString(1, (String) this.argument);
                try {
                    database.beginTransaction();
                    try {
                        compiled.execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(compiled);
                }
                return unit;
            }
            case 12: {
                // Kind 12 calls replaceAll on the dao's invalidationTracker field with the list
                // and returns its result, committed in one transaction.
                BusinessCategoryDao dao = (BusinessCategoryDao) target;
                PlacesDb db = dao.database;
                db.beginTransaction();
                SpecBuilderList result;
                try {
                    result = dao.invalidationTracker.replaceAll((ArrayList) this.argument);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            case 13: {
                // Kind 13 replaces business service rows from the list through the insertion
                // adapter in one transaction.
                BusinessServiceDao_Impl dao = (BusinessServiceDao_Impl) target;
                PlacesDb db = dao.database;
                db.beginTransaction();
                SpecBuilderList result;
                try {
                    result = dao.insertion.replaceAll((ArrayList) this.argument);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            case 14: {
                // Kind 14 reads every row of the argument query into DbBusinessServiceEntity
                // objects. Unlike kinds 16, 21 and 27 it releases the query itself in finally, so
                // finalize sends kind 14 down its default path.
                PlacesDb_Impl database = ((BusinessServiceDao_Impl) target).database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(database, query, false);
                ArrayList list;
                try {
                    // Each column index is looked up once, before iteration; getColumnIndexOrThrow
                    // throws IllegalArgumentException when the result lacks a named column, before
                    // any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int translationKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translation_key");
                    int blacklistedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blacklisted_locales");
                    int whitelistedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "whitelisted_locales");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int emojiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emoji");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "v");
                    int dietaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_dietary");
                    // getCount sizes the list up front; a query with no rows yields an empty list,
                    // not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String translationKey = cursor.getString(translationKeyIndex);
                        // Each locale column holds one string, which decodeStringList turns into a
                        // list.
                        List blacklistedLocales = BasketLoadLambda.decodeStringList(cursor.getString(blacklistedIndex));
                        List whitelistedLocales = BasketLoadLambda.decodeStringList(cursor.getString(whitelistedIndex));
                        String imageUrl = cursor.getString(imageUrlIndex);
                        String emoji = cursor.getString(emojiIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        long version = cursor.getLong(versionIndex);
                        // is_dietary holds an integer flag: 0 maps to false and any other value,
                        // such as 1 or 2, maps to true.
                        boolean isDietary = cursor.getInt(dietaryIndex) != 0;
                        list.add(new DbBusinessServiceEntity(id, name, translationKey, blacklistedLocales,
                                whitelistedLocales, imageUrl, emoji, createdAt, updatedAt, version, isDietary));
                    }
                } finally {
                    // The cursor is closed and then the query released, and both run even when a
                    // column lookup or entity constructor throws.
                    cursor.close();
                    query.release();
                }
                return list;
            }
            case 15: {
                // Kind 15 upserts the BusinessSettingsEntity array and returns the adapter's
                // SpecBuilderList.
                BusinessSettingsDao_Impl dao = (BusinessSettingsDao_Impl) target;
                PlacesDb db = dao.database;
                db.beginTransaction();
                SpecBuilderList result;
                try {
                    result = dao.insertion.upsert((BusinessSettingsEntity[]) this.argument);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            case 16: {
                // Kind 16 maps at most one row: only the first row is read, later rows are
                // ignored, and an empty result returns null.
                Cursor cursor = DBUtil.query(((BusinessSettingsDao_Impl) target).database,
                        (RoomSQLiteQuery) this.argument, false);
                BusinessSettingsEntity settings;
                try {
                    int businessIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_id");
                    int currencyCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency_code");
                    int radiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_radius_kms");
                    int stripeRegionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stripe_region");
                    int perkIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "global_cashback_perk_ids");
                    int percentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "global_cashback_percentage");
                    int providerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payment_provider");
                    // moveToFirst is false only for an empty cursor, the one case where settings
                    // stays null.
                    if (!cursor.moveToFirst()) {
                        settings = null;
                    } else {
                        String businessId = cursor.getString(businessIdIndex);
                        String currencyCode = cursor.getString(currencyCodeIndex);
                        int deliveryRadiusKms = cursor.getInt(radiusIndex);
                        String stripeRegion = cursor.getString(stripeRegionIndex);
                        // The perk id column is decoded from one string into a list, the same way
                        // kind 14 decodes its locale columns.
                        List perkIds = BasketLoadLambda.decodeStringList(cursor.getString(perkIdsIndex));
                        float cashbackPercentage = cursor.getFloat(percentageIndex);
                        String providerName = cursor.getString(providerIndex);

                        int providerKind;
                        // The stored provider name becomes an enum in two steps: the string switch
                        // yields 0, 1 or 2 for the three known names and -1 for anything else,
                        // then the integer switch picks the constant. Example: a name matching
                        // none of the case labels, including one that differs only in letter case,
                        // gives -1 and an IllegalArgumentException quoting it. A null column value
                        // makes the string switch throw NullPointerException.
                        switch (providerName) {
                            case "Stripe":
                                providerKind = 0;
                                break;
                            case "Beldedor":
                                providerKind = 1;
                                break;
                            case "Na":
                                providerKind = 2;
                                break;
                            default:
                                providerKind = -1;
                                break;
                        }

                        PaymentProvider paymentProvider;
                        switch (providerKind) {
                            case 0:
                                paymentProvider = PaymentProvider.Stripe;
                                break;
                            case 1:
                                paymentProvider = PaymentProvider.Beldedor;
                                break;
                            case 2:
                                paymentProvider = PaymentProvider.Na;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(providerName));
                        }
                        settings = new BusinessSettingsEntity(businessId, currencyCode, deliveryRadiusKms, stripeRegion,
                                perkIds, cashbackPercentage, paymentProvider);
                    }
                } finally {
                    // The cursor is closed even when enum conversion throws, so an unknown
                    // provider name leaves no cursor open.
                    cursor.close();
                }
                return settings;
            }
            case 17: {
                // Kind 17 runs filteredQuery with the argument string at position 1, using kind
                // 6's acquire, bind, transaction, release order.
                PlaceFilterDao dao = (PlaceFilterDao) target;
                PlacesDb database = dao.database;
                SharedSQLiteStatement statement = dao.filteredQuery;
                SupportSQLiteStatement compiled = statement.acquire();
                compiled.bindString(1, (String) this.argument);
                try {
                    database.beginTransaction();
                    try {
                        compiled.execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(compiled);
                }
                return unit;
            }
            case 18: {
                // Kind 18 inserts the list through placesFlow.insertAll and returns Unit, since
                // insertAll gives no result here.
                PlaceFilterDao dao = (PlaceFilterDao) target;
                PlacesDb database = dao.database;
                database.beginTransaction();
                try {
                    dao.placesFlow.insertAll((ArrayList) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            case 19: {
                // Kind 19 inserts one DbMenuEntity through optionsStore; the argument is a single
                // entity, not an array or list.
                OptionDao dao = (OptionDao) target;
                PlacesDb database = dao.database;
                database.beginTransaction();
                try {
                    dao.optionsStore.insert((DbMenuEntity) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            case 20: {
                // Kind 20 replaces category rows from the list, using the same store.replaceAll
                // shape as kind 7 on a different dao.
                CategoryDao dao = (CategoryDao) target;
                PlacesDb db = dao.database;
                db.beginTransaction();
                SpecBuilderList result;
                try {
                    result = dao.store.replaceAll((List) this.argument);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            case 21: {
                // Kind 21 maps each row to a MenuPromotionEntity; a query with no rows yields an
                // empty list.
                Cursor cursor = DBUtil.query(((CategoryDao) target).database, (RoomSQLiteQuery) this.argument, false);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int merchantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "merchant_id");
                    int businessIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_id");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String merchantId = cursor.getString(merchantIdIndex);
                        String businessId = cursor.getString(businessIdIndex);
                        String description = cursor.getString(descriptionIndex);
                        // enabled is an integer flag where any non-zero value reads as true.
                        boolean enabled = cursor.getInt(enabledIndex) != 0;
                        list.add(new MenuPromotionEntity(id, name, merchantId, businessId, description, enabled));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 22: {
                // Kind 22 upserts the MerchantEntity array through the settings dao's adapter.
                SettingsDao_Impl dao = (SettingsDao_Impl) target;
                PlacesDb db = dao.database;
                db.beginTransaction();
                SpecBuilderList result;
                try {
                    result = dao.adapter.upsert((MerchantEntity[]) this.argument);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            case 23: {
                // Kind 23 binds two parameters to deleteAdapter: position 1 gets the string
                // orderStatusToString returns for OrderStatus.Cancelled, and position 2 gets the
                // argument string. Both binds happen before the transaction, and release runs in
                // the outer finally.
                OrderDaoImpl dao = (OrderDaoImpl) target;
                PlacesDb db = dao.database;
                SharedSQLiteStatement statement = dao.deleteAdapter;
                SupportSQLiteStatement compiled = statement.acquire();
                compiled.bindString(1, OrderDaoImpl.orderStatusToString(OrderStatus.Cancelled));
                compiled.bindString(2, (String) this.argument);
                try {
                    db.beginTransaction();
                    try {
                        compiled.execute();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    statement.release(compiled);
                }
                return unit;
            }
            case 24: {
                // Kind 24 replaces orders from the list through orderInsertAdapter.replaceAll.
                OrderDaoImpl dao = (OrderDaoImpl) target;
                PlacesDb db = dao.database;
                db.beginTransaction();
                SpecBuilderList result;
                try {
                    result = dao.orderInsertAdapter.replaceAll((ArrayList) this.argument);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            case 25: {
                // Kind 25 upserts a DbOrderEntity array through the same orderInsertAdapter that
                // kind 24 uses for lists.
                OrderDaoImpl dao = (OrderDaoImpl) target;
                PlacesDb db = dao.database;
                db.beginTransaction();
                SpecBuilderList result;
                try {
                    result = dao.orderInsertAdapter.upsert((DbOrderEntity[]) this.argument);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            case 26: {
                // Kind 26 inserts perk activations through the provider's activationInsert adapter
                // and returns its SpecBuilderList.
                PerkDaoProvider dao = (PerkDaoProvider) target;
                PlacesDb db = dao.db;
                db.beginTransaction();
                SpecBuilderList result;
                try {
                    result = dao.activationInsert.insert((DbPerkActivationEntity[]) this.argument);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            case 27: {
                PerkDao dao = (PerkDao) target;
                // Kind 27 is the only read that passes true as DBUtil.query's last argument, and
                // the only one that joins related rows to each result. It walks the cursor twice,
                // with a rewind between the passes.
                Cursor cursor = DBUtil.query(dao.db, (RoomSQLiteQuery) this.argument, true);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int merchantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "merchant");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    int redemptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redemption");
                    int maxRedemptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxRedemptionPerOrder");
                    int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int maxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max");
                    int minIndex = CursorUtil.getColumnIndexOrThrow(cursor, "min");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int stampImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stampImageUrl");
                    int backgroundImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundImageUrl");
                    int backgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundColor");
                    int fontColourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontColour");
                    // activations holds one value per perk id and awards one list per id; both
                    // ArrayMaps start at capacity 0 and grow as ids are added.
                    ArrayMap activations = new ArrayMap(0);
                    ArrayMap awards = new ArrayMap(0);
                    // First pass collects the keys of related rows, which are then loaded in bulk.
                    while (cursor.moveToNext()) {
                        // Duplicate ids add nothing: activations just puts null again, and
                        // containsKey keeps the first list in awards, so two rows with the same id
                        // share one entry in each map.
                        activations.put(cursor.getString(idIndex), null);
                        String key = cursor.getString(idIndex);
                        if (!awards.containsKey(key)) {
                            awards.put(key, new ArrayList<>());
                        }
                    }
                    // Moving to position -1 puts the cursor before the first row, so the next
                    // moveToNext lands on row 0; after the first loop the cursor sits past the
                    // last row, and without this rewind the second loop would see nothing.
                    cursor.moveToPosition(-1);
                    // The second pass only reads these maps, so whatever the two loaders leave
                    // under each id becomes that perk's activation and award list.
                    dao.loadActivations(activations);
                    dao.loadAwards(awards);
                    ArrayList list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String merchant = cursor.getString(merchantIndex);
                        String typeName = cursor.getString(typeIndex);

                        int typeKind;
                        // Same two-step enum conversion as kind 16: the four known type names map
                        // to 0 to 3, and anything else maps to -1 and then to an
                        // IllegalArgumentException that quotes the value.
                        switch (typeName) {
                            case "PseudoCurrency":
                                typeKind = 0;
                                break;
                            case "StampCard":
                                typeKind = 1;
                                break;
                            case "AdHoc":
                                typeKind = 2;
                                break;
                            case "Unknown":
                                typeKind = 3;
                                break;
                            default:
                                typeKind = -1;
                                break;
                        }

                        PerkType perkType;
                        switch (typeKind) {
                            case 0:
                                perkType = PerkType.PseudoCurrency;
                                break;
                            case 1:
                                perkType = PerkType.StampCard;
                                break;
                            case 2:
                                perkType = PerkType.AdHoc;
                                break;
                            case 3:
                                perkType = PerkType.Unknown;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(typeName));
                        }
                        String name = cursor.getString(nameIndex);
                        boolean enabled = cursor.getInt(enabledIndex) != 0;

                        DbPerkDiscount discount;
                        // discount is null only when all five discount columns are null. Example:
                        // a row with redemption set and the other four null still builds a
                        // DbPerkDiscount, with maxRedemptionPerOrder null.
                        if (cursor.isNull(redemptionIndex) && cursor.isNull(maxRedemptionIndex)
                                && cursor.isNull(currencyIndex) && cursor.isNull(maxIndex) && cursor.isNull(minIndex)) {
                            discount = null;
                        } else {
                            int redemption = cursor.getInt(redemptionIndex);
                            // maxRedemptionPerOrder is the only discount field read behind a null
                            // check, so it is the only one that can keep a null value.
                            Integer maxRedemptionPerOrder = cursor.isNull(maxRedemptionIndex)
                                    ? null : Integer.valueOf(cursor.getInt(maxRedemptionIndex));
                            String currency = cursor.getString(currencyIndex);
                            int max = cursor.getInt(maxIndex);
                            int min = cursor.getInt(minIndex);
                            discount = new DbPerkDiscount(redemption, maxRedemptionPerOrder, currency, max, min);
                        }

                        DbPerkVisualisation visualisation;
                        // visualisation follows the same rule over its six columns: null only if
                        // all six are null, otherwise each field is read on its own and a null
                        // column stays null. Example: only title set gives a DbPerkVisualisation
                        // with a title and five nulls.
                        if (cursor.isNull(titleIndex) && cursor.isNull(subtitleIndex) && cursor.isNull(stampImageIndex)
                                && cursor.isNull(backgroundImageIndex) && cursor.isNull(backgroundColorIndex)
                                && cursor.isNull(fontColourIndex)) {
                            visualisation = null;
                        } else {
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                            String stampImageUrl = cursor.isNull(stampImageIndex) ? null : cursor.getString(stampImageIndex);
                            String backgroundImageUrl = cursor.isNull(backgroundImageIndex) ? null : cursor.getString(backgroundImageIndex);
                            String backgroundColor = cursor.isNull(backgroundColorIndex) ? null : cursor.getString(backgroundColorIndex);
                            String fontColour = cursor.isNull(fontColourIndex) ? null : cursor.getString(fontColourIndex);
                            visualisation = new DbPerkVisualisation(title, subtitle, stampImageUrl, backgroundImageUrl,
                                    backgroundColor, fontColour);
                        }

                        DbPerkEntity perk = new DbPerkEntity(id, merchant, perkType, name, discount, enabled, visualisation);
                        // Activation and award list are looked up by the row's id, the same key
                        // the first pass put into both maps; the activation stays null unless
                        // loadActivations stored a value for that id.
                        DbPerkActivationEntity activation = (DbPerkActivationEntity) activations.get(cursor.getString(idIndex));
                        ArrayList perkAwards = (ArrayList) awards.get(cursor.getString(idIndex));
                        list.add(new DbPerkQuery(perk, activation, perkAwards));
                    }
                    // The list is returned from inside try, and the finally block still closes the
                    // cursor before the method returns.
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 28: {
                // Kind 28 inserts one DbReviewSizeEntity through reviewFlow and returns Unit.
                BusinessRelationDao dao = (BusinessRelationDao) target;
                PlacesDb database = dao.database;
                database.beginTransaction();
                try {
                    dao.reviewFlow.insert((DbReviewSizeEntity) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            default: {
                // Any kind without its own case, such as 29 or -1, ends here and upserts a
                // DbRemoteKeyEntity array; an owner that is not a RemoteKeysDao fails with
                // ClassCastException.
                RemoteKeysDao dao = (RemoteKeysDao) target;
                PlacesDb db = dao.database;
                db.beginTransaction();
                SpecBuilderList result;
                try {
                    result = dao.insertion.upsert((DbRemoteKeyEntity[]) this.argument);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
        }
    }

    // Queries read by kinds 16, 21 and 27 are released only when the task itself is collected.
    @Override
    public void finalize() throws Throwable {
        // The argument is cast to RoomSQLiteQuery only for the three kinds whose argument is a
        // query that call leaves open. Kind 14 takes the default branch because call has already
        // released its query, and the other kinds have no query to release.
        switch (kind) {
            case 16:
                ((RoomSQLiteQuery) argument).release();
                return;
            case 21:
                ((RoomSQLiteQuery) argument).release();
                return;
            case 27:
                ((RoomSQLiteQuery) argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
