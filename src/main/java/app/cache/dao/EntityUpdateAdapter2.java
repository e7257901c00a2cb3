/*
 * Builds the UPDATE statement for one cache table and binds an entity's fields into it. e()
 * returns the SQL text for the table chosen by kind. u(statement, entity) fills that statement's
 * placeholders in the same order and then binds the key values again for the WHERE clause. The two
 * switches must change together, because each placeholder is numbered from 1 in the order the SQL
 * lists it. Adding, removing or reordering a column in one method without the other shifts every
 * later binding. The database is passed to the superclass J3.o_2, and the owning DAO is kept in
 * database.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.basket4.DbBasketEntity;
import app.cache.entities.AddressEntity;
import app.cache.entities.AvailabilityEntity;
import app.cache.entities.BusinessCategoryEntity;
import app.cache.entities.BusinessSettingsEntity;
import app.cache.entities.DbActiveFilterOptionEntity;
import app.cache.entities.DbBusinessServiceEntity;
import app.cache.entities.DbOrderEntity;
import app.cache.entities.DbRemoteKeyEntity;
import app.cache.entities.DbSortOptionEntity;
import app.cache.entities.DbUserSettingsEntity;
import cache.award.Discount;
import cache.award.DbPerkEntity;
import cache.award.Visualisation;

// One update adapter per table; kind selects the query and the binding.
public final class EntityUpdateAdapter2 extends J3.o_2 {
    /**
     * Selects the table: 0 is addresses, 1 to 10 follow the cases below, and any other value falls
     * to the settings table. SettingsDao passes 11 for that table, and PlacesDaos passes 0 for
     * addresses.
     */
    public final int kind;
    /**
     * Owning DAO, cast per kind to reach its converters: BusinessSettingsDao for 5, OrderDaoImpl
     * for 7, SettingsDao for the default. The other kinds never read it.
     */
    public final Object database;

    /**
     * obj becomes the database field and is only cast back to its DAO type for the kinds that need
     * a converter; roomDatabase goes to the superclass.
     */
    public EntityUpdateAdapter2(Object obj, PlacesDb_Impl roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.database = obj;
    }

    /**
     * Every statement sets all columns, key columns included, and finds the row by its key in
     * WHERE. As a result, each key value is bound twice by u().
     */
    @Override
    public final String e() {
        switch (this.kind) {
            case 0:
                // The key has three parts (user_id, lat, lng): 15 SET placeholders plus 3 WHERE
                // placeholders gives the 18 positions bound in case 0.
                return "UPDATE `addresses` SET `user_id` = ?,`lat` = ?,`lng` = ?,`full_address_line` = ?,`sub_thoroughfare` = ?,`thoroughfare` = ?,`district` = ?,`sub_locality` = ?,`locality` = ?,`post_code` = ?,`sub_administrative_area` = ?,`administrative_area` = ?,`country` = ?,`country_code` = ?,`record_time` = ? WHERE `user_id` = ? AND `lat` = ? AND `lng` = ?";
            case 1:
                return "UPDATE `availabilities` SET `id` = ?,`type` = ?,`parent_id` = ?,`day_of_week` = ?,`next_available_day_of_week` = ?,`from_sec_of_day` = ?,`to_sec_of_day` = ?,`disabled` = ?,`to_sec_of_day_the_next_day` = ? WHERE `id` = ?";
            case 2:
                return "UPDATE `baskets` SET `user_id` = ?,`basket_id` = ?,`merchant_id` = ?,`currency_code` = ?,`order_fun` = ?,`updated_at` = ?,`calculated_at` = ?,`subtotal` = ?,`total` = ?,`adjustments` = ?,`awards` = ?,`allergies` = ?,`cooking_requests` = ? WHERE `user_id` = ? AND `basket_id` = ?";
            case 3:
                return "UPDATE `business_categories` SET `id` = ?,`name` = ?,`translation_key` = ?,`blacklisted_locales` = ?,`whitelisted_locales` = ?,`image_url` = ?,`emoji` = ?,`created_at` = ?,`updated_at` = ?,`v` = ? WHERE `id` = ?";
            case 4:
                return "UPDATE `business_services` SET `id` = ?,`name` = ?,`translation_key` = ?,`blacklisted_locales` = ?,`whitelisted_locales` = ?,`image_url` = ?,`emoji` = ?,`created_at` = ?,`updated_at` = ?,`v` = ?,`is_dietary` = ? WHERE `id` = ?";
            case 5:
                return "UPDATE `business_settings` SET `business_id` = ?,`currency_code` = ?,`delivery_radius_kms` = ?,`stripe_region` = ?,`global_cashback_perk_ids` = ?,`global_cashback_percentage` = ?,`payment_provider` = ? WHERE `business_id` = ?";
            case 6:
                return "UPDATE `active_filter_options` SET `id` = ?,`user_id` = ?,`type` = ?,`feature_type` = ? WHERE `id` = ?";
            case 7:
                // 25 SET placeholders plus 3 key placeholders (id, user_id, business_id) gives the
                // 28 positions bound in case 7.
                return "UPDATE `orders` SET `id` = ?,`user_id` = ?,`user_name` = ?,`business_id` = ?,`merchant_id` = ?,`order_no` = ?,`type` = ?,`number` = ?,`status` = ?,`currency_code` = ?,`subtotal` = ?,`total` = ?,`timeslot` = ?,`created_at` = ?,`updated_at` = ?,`items` = ?,`adjustments` = ?,`payments` = ?,`source` = ?,`delivery_address` = ?,`basket_notes` = ?,`phone` = ?,`email` = ?,`comment` = ?,`deliveryNotes` = ? WHERE `id` = ? AND `user_id` = ? AND `business_id` = ?";
            case 8:
                // 16 SET placeholders plus the two-part key (id, merchant) gives 18 positions,
                // matching the perk binding.
                return "UPDATE `perks_table` SET `id` = ?,`merchant` = ?,`type` = ?,`name` = ?,`enabled` = ?,`redemption` = ?,`maxRedemptionPerOrder` = ?,`currency` = ?,`max` = ?,`min` = ?,`title` = ?,`subtitle` = ?,`stampImageUrl` = ?,`backgroundImageUrl` = ?,`backgroundColor` = ?,`fontColour` = ? WHERE `id` = ? AND `merchant` = ?";
            case 9:
                return "UPDATE `remote_keys` SET `feature_type` = ?,`lat_lng_id` = ?,`next_key` = ? WHERE `feature_type` = ? AND `lat_lng_id` = ?";
            case 10:
                return "UPDATE `sort_options` SET `id` = ?,`feature_type` = ?,`user_id` = ?,`sort_by_id` = ? WHERE `id` = ?";
            default:
                return "UPDATE `settings` SET `user_id` = ?,`is_onboarding_completed` = ?,`active_lat` = ?,`active_lng` = ?,`is_using_current_location` = ?,`payment_country_code` = ?,`measurement_system` = ?,`marketing_communication_country_code` = ? WHERE `user_id` = ?";
        }
    }

    /**
     * Binds values in the order of e()'s placeholders for the same kind. The entity must be of the
     * class cast for that kind, or the cast throws ClassCastException. From the calls used here, j
     * takes a string, o takes a double, u takes the value first and the index second, and n binds
     * NULL.
     */
    @Override
    public final void u(P3.i_2 statement, Object entity) {
        switch (this.kind) {
            case 0:
                AddressEntity entityT = (AddressEntity) entity;
                statement.j(1, entityT.userId);
                // lat and lng are held in locals so the same values bind both in SET and in WHERE.
                // An update therefore never moves an address to a new key; it overwrites the row
                // whose key equals the entity's own.
                double val_lat = entityT.lat;
                statement.o(2, val_lat);
                double val_lng = entityT.lng;
                statement.o(3, val_lng);
                // The list of address lines is stored as the single text produced by
                // JsonCodec.encodeStrings.
                statement.j(4, JsonCodec.encodeStrings(entityT.fullAddressLine));
                statement.j(5, entityT.subThoroughfare);
                statement.j(6, entityT.thoroughfare);
                statement.j(7, entityT.district);
                statement.j(8, entityT.subLocality);
                statement.j(9, entityT.locality);
                statement.j(10, entityT.postCode);
                statement.j(11, entityT.subAdministrativeArea);
                statement.j(12, entityT.administrativeArea);
                statement.j(13, entityT.country);
                statement.j(14, entityT.countryCode);
                statement.u(entityT.recordTime, 15);
                statement.j(16, entityT.userId);
                statement.o(17, val_lat);
                statement.o(18, val_lng);
                return;
            case 1:
                AvailabilityEntity entityT2 = (AvailabilityEntity) entity;
                statement.u(entityT2.id, 1);
                // The type is stored as its enum constant name, so renaming a constant changes
                // what is written; a null type throws NullPointerException here.
                statement.j(2, entityT2.type.name());
                statement.j(3, entityT2.parentId);
                statement.u(entityT2.dayOfWeek, 4);
                // The nullable Integer is bound as NULL instead of being unboxed, since unboxing
                // null would throw.
                if (entityT2.nextAvailableDayOfWeek == null) {
                    statement.n(5);
                } else {
                    statement.u(entityT2.nextAvailableDayOfWeek.intValue(), 5);
                }
                statement.u(entityT2.fromSecOfDay, 6);
                statement.u(entityT2.toSecOfDay, 7);
                // Booleans are stored as 1 or 0.
                statement.u(entityT2.disabled ? 1L : 0L, 8);
                if (entityT2.toSecOfDayTheNextDay == null) {
                    statement.n(9);
                } else {
                    statement.u(entityT2.toSecOfDayTheNextDay.intValue(), 9);
                }
                statement.u(entityT2.id, 10);
                return;
            case 2:
                DbBasketEntity entityT3 = (DbBasketEntity) entity;
                statement.j(1, entityT3.getUserId());
                // basketId is held so that position 15 of the WHERE clause gets the same value as
                // position 2; userId is fetched again through its getter for position 14.
                String val_basketId = entityT3.getBasketId();
                statement.j(2, val_basketId);
                statement.j(3, entityT3.getMerchantId());
                statement.j(4, entityT3.getCurrencyCode());
                // The order type is stored as the order table stores it (EatIn, PickUp, Delivery).
                statement.j(5, OrderDaoImpl.orderTypeToString(null, entityT3.getOrderFunction()));
                statement.u(entityT3.updatedAt, 6);
                statement.u(entityT3.calculatedAt, 7);
                // A null subtotal or total becomes NULL; otherwise the Integer is widened to a
                // long for binding.
                if (entityT3.subtotal == null) {
                    statement.n(8);
                } else {
                    statement.u(entityT3.subtotal.intValue(), 8);
                }
                if (entityT3.total == null) {
                    statement.n(9);
                } else {
                    statement.u(entityT3.total.intValue(), 9);
                }
                // Adjustments and awards are each stored as one text column, built by
                // JsonCodec.encodeCards and JsonCodec.encodeFilters.
                statement.j(10, JsonCodec.encodeCards(entityT3.adjustments));
                statement.j(11, JsonCodec.encodeFilters(entityT3.awards));
                statement.j(12, entityT3.allergies);
                statement.j(13, entityT3.cookingRequests);
                statement.j(14, entityT3.getUserId());
                statement.j(15, val_basketId);
                return;
            case 3:
                BusinessCategoryEntity entityT4 = (BusinessCategoryEntity) entity;
                statement.j(1, entityT4.id);
                statement.j(2, entityT4.name);
                statement.j(3, entityT4.translationKey);
                statement.j(4, JsonCodec.encodeStrings(entityT4.blacklistedLocales));
                statement.j(5, JsonCodec.encodeStrings(entityT4.whitelistedLocales));
                statement.j(6, entityT4.imageUrl);
                statement.j(7, entityT4.emoji);
                statement.u(entityT4.createdAt, 8);
                statement.u(entityT4.updatedAt, 9);
                statement.u(entityT4.v, 10);
                // The id goes in both position 1 and the WHERE position 11.
                statement.j(11, entityT4.id);
                return;
            case 4:
                DbBusinessServiceEntity entityT5 = (DbBusinessServiceEntity) entity;
                statement.j(1, entityT5.id);
                statement.j(2, entityT5.name);
                statement.j(3, entityT5.translationKey);
                statement.j(4, JsonCodec.encodeStrings(entityT5.blacklistedLocales));
                statement.j(5, JsonCodec.encodeStrings(entityT5.whitelistedLocales));
                statement.j(6, entityT5.imageUrl);
                statement.j(7, entityT5.emoji);
                statement.u(entityT5.createdAt, 8);
                statement.u(entityT5.updatedAt, 9);
                statement.u(entityT5.v, 10);
                // isDietary is the one column business services add over categories, which moves
                // the WHERE id to position 12.
                statement.u(entityT5.isDietary ? 1L : 0L, 11);
                statement.j(12, entityT5.id);
                return;
            case 5:
                BusinessSettingsEntity entityT6 = (BusinessSettingsEntity) entity;
                statement.j(1, entityT6.businessId);
                statement.j(2, entityT6.currencyCode);
                statement.u(entityT6.deliveryRadiusKms, 3);
                statement.j(4, entityT6.stripeRegion);
                statement.j(5, JsonCodec.encodeStrings(entityT6.globalCashbackPerkIds));
                statement.o(6, entityT6.globalCashbackPercentage);
                // Reads the owning DAO as a BusinessSettingsDao. An adapter of kind 5 built with
                // any other owner throws ClassCastException here.
                statement.j(7, BusinessSettingsDao.paymentProviderToString((BusinessSettingsDao) this.database, entityT6.paymentProvider));
                statement.j(8, entityT6.businessId);
                return;
            case 6:
                DbActiveFilterOptionEntity entityT7 = (DbActiveFilterOptionEntity) entity;
                statement.j(1, entityT7.id);
                statement.j(2, entityT7.userId);
                // Both enum-like fields are stored through the PlaceFilterDao string converters.
                statement.j(3, PlaceFilterDao.filterToString(entityT7.type));
                statement.j(4, PlaceFilterDao.nearbyTypeToString(entityT7.featureType));
                statement.j(5, entityT7.id);
                return;
            case 7:
                DbOrderEntity entityT8 = (DbOrderEntity) entity;
                statement.j(1, entityT8.id);
                String val_userId3 = entityT8.userId;
                statement.j(2, val_userId3);
                statement.j(3, entityT8.userName);
                String val_businessId2 = entityT8.businessId;
                statement.j(4, val_businessId2);
                statement.j(5, entityT8.merchantId);
                statement.u(entityT8.orderNo, 6);
                // Order type needs the owning OrderDaoImpl, so kind 7 must be built with one;
                // status uses a static converter that takes no DAO.
                statement.j(7, OrderDaoImpl.orderTypeToString((OrderDaoImpl) this.database, entityT8.type));
                statement.u(entityT8.number, 8);
                statement.j(9, OrderDaoImpl.orderStatusToString(entityT8.status));
                statement.j(10, entityT8.currencyCode);
                statement.u(entityT8.subtotal, 11);
                statement.u(entityT8.total, 12);
                // The timeslot, items, adjustments and payments objects are each stored as text
                // through a JsonCodec helper, one column each.
                statement.j(13, JsonCodec.encodeObject(entityT8.timeslot));
                statement.j(14, entityT8.createdAt);
                statement.j(15, entityT8.updatedAt);
                statement.j(16, JsonCodec.encodeEvents(entityT8.items));
                statement.j(17, JsonCodec.encodeAddresses(entityT8.adjustments));
                statement.j(18, JsonCodec.encodeWidgets(entityT8.payments));
                statement.j(19, entityT8.source);
                statement.j(20, entityT8.deliveryAddress);
                statement.j(21, entityT8.basketNotes);
                statement.j(22, entityT8.phone);
                statement.j(23, entityT8.email);
                statement.j(24, entityT8.comment);
                statement.j(25, entityT8.deliveryNotes);
                statement.j(26, entityT8.id);
                statement.j(27, val_userId3);
                statement.j(28, val_businessId2);
                return;
            case 8:
                DbPerkEntity entityT9 = (DbPerkEntity) entity;
                statement.j(1, entityT9.id);
                String val_merchant10 = entityT9.merchant;
                statement.j(2, val_merchant10);
                // The perk type is stored as its constant name (the strings PerkDao.toDbValue gives).
                statement.j(3, entityT9.type.name());
                statement.j(4, entityT9.name);
                statement.u(entityT9.enabled ? 1L : 0L, 5);
                // The discount's five columns (6 to 10) are bound NULL one by one when there is no
                // discount, so positions 11 onward keep their places.
                Discount discount = entityT9.discount;
                if (discount == null) {
                    statement.n(6);
                    statement.n(7);
                    statement.n(8);
                    statement.n(9);
                    statement.n(10);
                } else {
                    statement.u(discount.redemption, 6);
                    if (discount.maxRedemptionPerOrder == null) {
                        statement.n(7);
                    } else {
                        statement.u(discount.maxRedemptionPerOrder.intValue(), 7);
                    }
                    statement.j(8, discount.currency);
                    statement.u(discount.max, 9);
                    statement.u(discount.min, 10);
                }
                // Same scheme for the visualisation's six columns (11 to 16). Inside a present
                // visualisation, each null string is also bound as NULL on its own.
                Visualisation visualisation = entityT9.visualisation;
                if (visualisation == null) {
                    statement.n(11);
                    statement.n(12);
                    statement.n(13);
                    statement.n(14);
                    statement.n(15);
                    statement.n(16);
                } else {
                    String str = visualisation.title;
                    if (str == null) {
                        statement.n(11);
                    } else {
                        statement.j(11, str);
                    }
                    String str2 = visualisation.subtitle;
                    if (str2 == null) {
                        statement.n(12);
                    } else {
                        statement.j(12, str2);
                    }
                    String str3 = visualisation.stampImageUrl;
                    if (str3 == null) {
                        statement.n(13);
                    } else {
                        statement.j(13, str3);
                    }
                    String str4 = visualisation.backgroundImageUrl;
                    if (str4 == null) {
                        statement.n(14);
                    } else {
                        statement.j(14, str4);
                    }
                    String str5 = visualisation.backgroundColor;
                    if (str5 == null) {
                        statement.n(15);
                    } else {
                        statement.j(15, str5);
                    }
                    String str6 = visualisation.fontColour;
                    if (str6 == null) {
                        statement.n(16);
                    } else {
                        statement.j(16, str6);
                    }
                }
                statement.j(17, entityT9.id);
                statement.j(18, val_merchant10);
                return;
            case 9:
                DbRemoteKeyEntity entityT10 = (DbRemoteKeyEntity) entity;
                // The feature type is part of the key, so it is converted twice, for position 1
                // and for WHERE position 4.
                statement.j(1, RemoteKeysDao.featureTypeToString(entityT10.type));
                String val_latLngId11 = entityT10.latLngId;
                statement.j(2, val_latLngId11);
                // A null nextKey is stored as NULL; the key itself is feature_type plus
                // lat_lng_id.
                if (entityT10.nextKey == null) {
                    statement.n(3);
                } else {
                    statement.j(3, entityT10.nextKey);
                }
                statement.j(4, RemoteKeysDao.featureTypeToString(entityT10.type));
                statement.j(5, val_latLngId11);
                return;
            case 10:
                DbSortOptionEntity entityT11 = (DbSortOptionEntity) entity;
                statement.u(entityT11.id, 1);
                // Sort options reuse the RemoteKeysDao converter for their feature type.
                statement.j(2, RemoteKeysDao.featureTypeToString(entityT11.featureType));
                statement.j(3, entityT11.userId);
                statement.u(entityT11.sortById, 4);
                statement.u(entityT11.id, 5);
                return;
            default:
                // Reached for kind 11 and any other kind not listed above. It reads the owner as a
                // SettingsDao for the measurement-system converter.
                DbUserSettingsEntity entityT12 = (DbUserSettingsEntity) entity;
                statement.j(1, entityT12.userId);
                statement.u(entityT12.isOnboardingCompleted ? 1L : 0L, 2);
                // Active latitude and longitude are nullable Doubles: each becomes NULL when
                // absent, otherwise a double.
                if (entityT12.activeLat == null) {
                    statement.n(3);
                } else {
                    statement.o(3, entityT12.activeLat.doubleValue());
                }
                if (entityT12.activeLng == null) {
                    statement.n(4);
                } else {
                    statement.o(4, entityT12.activeLng.doubleValue());
                }
                statement.u(entityT12.isUsingCurrentLocation ? 1L : 0L, 5);
                statement.j(6, entityT12.paymentCountryCode);
                // For example, MeasurementSystem's first constant is stored as "Metric" and its
                // second as "Imperial"; any other constant throws inside unitName.
                statement.j(7, SettingsDao.unitName((SettingsDao) this.database, entityT12.measurementSystem));
                statement.j(8, entityT12.marketingCommunicationCountryCode);
                statement.j(9, entityT12.userId);
                return;
        }
    }
}
