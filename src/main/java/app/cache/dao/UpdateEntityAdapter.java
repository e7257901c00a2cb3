/*
 * Binds a cached entity to the placeholders of an UPDATE or DELETE and supplies that statement's
 * SQL, with the table chosen by an index fixed at construction. For each UPDATE, bind fills every
 * SET column in the order the SQL lists them, then fills the WHERE placeholders again from the
 * same object's key fields. The row matched is therefore the one whose key equals the entity's
 * key. Index 3 is the only DELETE and binds just its two key values. Booleans are stored as 1 or
 * 0, and optional fields are bound as NULL when absent.
 */
package app.cache.dao;

import app.basket4.DbBasketEntity;
import app.basket4.DbBasketItemEntity;
import app.cache.entities.CashbackDiscountDto;
import app.cache.entities.CashbackVisualisationDto;
import app.cache.entities.CountryEntity;
import app.cache.entities.CrossRefBusinessCategory;
import app.cache.entities.CrossRefBusinessService;
import app.cache.entities.CrossRefFoodAndCategory;
import app.cache.entities.CrossRefSimilarBusiness;
import app.cache.entities.DbAddressDetailsEntity;
import app.cache.entities.DbPerkDto;
import app.cache.entities.DbReviewEntity;
import app.cache.entities.DbReviewSizeEntity;
import app.cache.entities.MenuPromotionEntity;
import app.cache.entities.MerchantEntity;
import app.cache.entities.UserCashbackEntity;
import app.cache.entities.UserDietFlags;
import app.cache.entities.UserEntity;
import app.callbacks.EntityStatementAdapter;
import app.food2.DbFoodOptionsCategory;
import app.food2.DbMenuCategoryEntity;
import sql.SqlStatement;
import cache.award.DbAwardEntity;
import cache.award.DbPerkActivationEntity;

import com.jalbenia.tech.cache.room.PlacesDb;

/**
 * bind and createSql switch on the same caseIndex. An entity of the wrong class for the index
 * fails at the cast in bind, before any value is bound.
 */
public final class UpdateEntityAdapter extends EntityStatementAdapter {
    /**
     * Indexes 0 to 17 each select their own case. Any other value falls to the default, which
     * updates users exactly as index 12 does.
     */
    public final int caseIndex;

    public UpdateEntityAdapter(PlacesDb placesDb, int i) {
        super(placesDb);
        this.caseIndex = i;
    }

    @Override // app.callbacks.EntityStatementAdapter
    public final void bind(SqlStatement sqlStatement, Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Seven SET values are followed by the composite key user_id and location_id at
                // positions 8 and 9. The WHERE values come from the same object as the SET values,
                // so the key columns are rewritten with the values they already have. The update
                // cannot move the row to a new key.
                DbAddressDetailsEntity dbAddressDetailsEntity = (DbAddressDetailsEntity) obj;
                sqlStatement.bindString(1, dbAddressDetailsEntity.userId);
                sqlStatement.bindString(2, dbAddressDetailsEntity.locationId);
                sqlStatement.bindString(3, dbAddressDetailsEntity.flatSuitFloor);
                // As everywhere in this class, bindLong takes the value first and the column index
                // second.
                sqlStatement.bindLong(dbAddressDetailsEntity.deliveryOptionId, 4);
                sqlStatement.bindString(5, dbAddressDetailsEntity.instructions);
                sqlStatement.bindLong(dbAddressDetailsEntity.time, 6);
                sqlStatement.bindString(7, dbAddressDetailsEntity.businessOrBuildingName);
                sqlStatement.bindString(8, dbAddressDetailsEntity.userId);
                sqlStatement.bindString(9, dbAddressDetailsEntity.locationId);
                // Each case returns right after binding, so no case falls through into the next.
                return;
            case 1:
                DbAwardEntity dbAwardEntity = (DbAwardEntity) obj;
                sqlStatement.bindString(1, dbAwardEntity.id);
                sqlStatement.bindString(2, dbAwardEntity.perkId);
                sqlStatement.bindString(3, dbAwardEntity.type);
                sqlStatement.bindString(4, dbAwardEntity.userId);
                sqlStatement.bindLong(dbAwardEntity.amount, 5);
                sqlStatement.bindString(6, dbAwardEntity.merchantId);
                // id is bound twice: at 1 as a SET value and at 7 as the WHERE key.
                sqlStatement.bindString(7, dbAwardEntity.id);
                return;
            case 2:
                DbBasketItemEntity dbBasketItemEntity = (DbBasketItemEntity) obj;
                // internalId is both the first SET value and, at position 7, the WHERE key.
                sqlStatement.bindLong(dbBasketItemEntity.internalId, 1);
                sqlStatement.bindString(2, dbBasketItemEntity.basketId);
                sqlStatement.bindString(3, dbBasketItemEntity.getItemId());
                sqlStatement.bindLong(dbBasketItemEntity.getAmount(), 4);
                sqlStatement.bindLong(dbBasketItemEntity.optionsHash, 5);
                // adjustedPrice is nullable. A null is bound as NULL; otherwise its int value is
                // bound at position 6.
                Integer num = dbBasketItemEntity.adjustedPrice;
                if (num == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindLong(num.intValue(), 6);
                }
                sqlStatement.bindLong(dbBasketItemEntity.internalId, 7);
                return;
            case 3:
                DbBasketEntity dbBasketEntity = (DbBasketEntity) obj;
                // Only user_id and basket_id are bound, because index 3's SQL is a DELETE keyed on
                // those two columns. No other basket field is read.
                sqlStatement.bindString(1, dbBasketEntity.getUserId());
                sqlStatement.bindString(2, dbBasketEntity.getBasketId());
                return;
            case 4:
                CountryEntity countryEntity = (CountryEntity) obj;
                sqlStatement.bindString(1, countryEntity.code);
                sqlStatement.bindString(2, countryEntity.name);
                sqlStatement.bindString(3, countryEntity.dialCode);
                sqlStatement.bindString(4, countryEntity.emoji);
                sqlStatement.bindString(5, countryEntity.currencyCode);
                // code is the key, so it appears at 1 and again at 6 for the WHERE clause.
                sqlStatement.bindString(6, countryEntity.code);
                return;
            case 5:
                DbFoodOptionsCategory dbFoodOptionsCategory = (DbFoodOptionsCategory) obj;
                sqlStatement.bindString(1, dbFoodOptionsCategory.id);
                sqlStatement.bindString(2, dbFoodOptionsCategory.menuId);
                sqlStatement.bindString(3, dbFoodOptionsCategory.title);
                sqlStatement.bindString(4, dbFoodOptionsCategory.name);
                // enabled becomes 1 or 0 at position 5, and min and max are bound as longs at 6
                // and 7.
                sqlStatement.bindLong(dbFoodOptionsCategory.enabled ? 1L : 0L, 5);
                sqlStatement.bindLong(dbFoodOptionsCategory.min, 6);
                sqlStatement.bindLong(dbFoodOptionsCategory.max, 7);
                sqlStatement.bindString(8, dbFoodOptionsCategory.merchant);
                sqlStatement.bindString(9, dbFoodOptionsCategory.business);
                // The key is id plus menuId, bound at 10 and 11 after the nine SET values.
                sqlStatement.bindString(10, dbFoodOptionsCategory.id);
                sqlStatement.bindString(11, dbFoodOptionsCategory.menuId);
                return;
            case 6:
                CrossRefFoodAndCategory crossRefFoodAndCategory = (CrossRefFoodAndCategory) obj;
                // All three columns form the key, so the same three values fill positions 1 to 3
                // and again 4 to 6.
                sqlStatement.bindString(1, crossRefFoodAndCategory.menuId);
                sqlStatement.bindString(2, crossRefFoodAndCategory.foodId);
                sqlStatement.bindString(3, crossRefFoodAndCategory.categoryId);
                sqlStatement.bindString(4, crossRefFoodAndCategory.menuId);
                sqlStatement.bindString(5, crossRefFoodAndCategory.foodId);
                sqlStatement.bindString(6, crossRefFoodAndCategory.categoryId);
                return;
            case 7:
                DbMenuCategoryEntity dbMenuCategoryEntity = (DbMenuCategoryEntity) obj;
                sqlStatement.bindString(1, dbMenuCategoryEntity.id);
                sqlStatement.bindString(2, dbMenuCategoryEntity.menuId);
                sqlStatement.bindString(3, dbMenuCategoryEntity.title);
                sqlStatement.bindString(4, dbMenuCategoryEntity.subtitle);
                sqlStatement.bindLong(dbMenuCategoryEntity.enabled ? 1L : 0L, 5);
                sqlStatement.bindString(6, dbMenuCategoryEntity.merchant);
                sqlStatement.bindString(7, dbMenuCategoryEntity.business);
                // orderIndex fills position 8, matching order_index, the last SET column. id and
                // menuId follow as the key.
                sqlStatement.bindLong(dbMenuCategoryEntity.orderIndex, 8);
                sqlStatement.bindString(9, dbMenuCategoryEntity.id);
                sqlStatement.bindString(10, dbMenuCategoryEntity.menuId);
                return;
            case 8:
                MenuPromotionEntity menuPromotionEntity = (MenuPromotionEntity) obj;
                sqlStatement.bindString(1, menuPromotionEntity.id);
                sqlStatement.bindString(2, menuPromotionEntity.name);
                sqlStatement.bindString(3, menuPromotionEntity.merchantId);
                sqlStatement.bindString(4, menuPromotionEntity.businessId);
                sqlStatement.bindString(5, menuPromotionEntity.description);
                sqlStatement.bindLong(menuPromotionEntity.enabled ? 1L : 0L, 6);
                // id at 7 is the WHERE key.
                sqlStatement.bindString(7, menuPromotionEntity.id);
                return;
            case 9:
                MerchantEntity merchantEntity = (MerchantEntity) obj;
                sqlStatement.bindString(1, merchantEntity.id);
                sqlStatement.bindString(2, merchantEntity.name);
                sqlStatement.bindString(3, merchantEntity.image);
                sqlStatement.bindLong(merchantEntity.enabled ? 1L : 0L, 4);
                sqlStatement.bindLong(merchantEntity.subscriptionTrialed ? 1L : 0L, 5);
                // updatedAt is bound as a long at position 6, after the two boolean flags at 4 and
                // 5.
                sqlStatement.bindLong(merchantEntity.updatedAt, 6);
                sqlStatement.bindString(7, merchantEntity.id);
                return;
            case 10:
                DbPerkActivationEntity dbPerkActivationEntity = (DbPerkActivationEntity) obj;
                sqlStatement.bindString(1, dbPerkActivationEntity.userId);
                sqlStatement.bindString(2, dbPerkActivationEntity.awardId);
                sqlStatement.bindString(3, dbPerkActivationEntity.perkId);
                sqlStatement.bindLong(dbPerkActivationEntity.createdTime, 4);
                // The WHERE clause lists user_id, perk_id, award_id, a different order from the
                // SET list. Positions 5 to 7 therefore take userId, perkId, awardId, not the order
                // used at 1 to 3.
                sqlStatement.bindString(5, dbPerkActivationEntity.userId);
                sqlStatement.bindString(6, dbPerkActivationEntity.perkId);
                sqlStatement.bindString(7, dbPerkActivationEntity.awardId);
                return;
            case 11:
                DbReviewEntity dbReviewEntity = (DbReviewEntity) obj;
                sqlStatement.bindString(1, dbReviewEntity.id);
                sqlStatement.bindString(2, dbReviewEntity.businessId);
                sqlStatement.bindString(3, dbReviewEntity.userId);
                sqlStatement.bindString(4, dbReviewEntity.text);
                sqlStatement.bindLong(dbReviewEntity.showForPlace ? 1L : 0L, 5);
                // rating is the only value this class binds as a double.
                sqlStatement.bindDouble(6, dbReviewEntity.rating);
                sqlStatement.bindString(7, dbReviewEntity.createdAt);
                sqlStatement.bindString(8, dbReviewEntity.updatedAt);
                // The key is id, businessId and userId, repeated at 9 to 11.
                sqlStatement.bindString(9, dbReviewEntity.id);
                sqlStatement.bindString(10, dbReviewEntity.businessId);
                sqlStatement.bindString(11, dbReviewEntity.userId);
                return;
            case 12:
                UserEntity userEntity = (UserEntity) obj;
                sqlStatement.bindString(1, userEntity.id);
                sqlStatement.bindString(2, userEntity.email);
                sqlStatement.bindString(3, userEntity.name);
                sqlStatement.bindString(4, userEntity.avatar);
                sqlStatement.bindString(5, userEntity.type);
                sqlStatement.bindString(6, userEntity.phone);
                sqlStatement.bindString(7, userEntity.createdAt);
                sqlStatement.bindString(8, userEntity.country);
                // marketingAgreement is stored as 1 or 0 at position 9.
                sqlStatement.bindLong(userEntity.marketingAgreement ? 1L : 0L, 9);
                // preferences is read without a null check, so a UserEntity with null preferences
                // throws NullPointerException on the next line. Its three flags fill positions 10
                // to 12.
                UserDietFlags userDietFlags = userEntity.preferences;
                sqlStatement.bindLong(userDietFlags.vegan ? 1L : 0L, 10);
                sqlStatement.bindLong(userDietFlags.glutenFree ? 1L : 0L, 11);
                sqlStatement.bindLong(userDietFlags.halal ? 1L : 0L, 12);
                sqlStatement.bindString(13, userEntity.id);
                return;
            case 13:
                DbReviewSizeEntity dbReviewSizeEntity = (DbReviewSizeEntity) obj;
                sqlStatement.bindString(1, dbReviewSizeEntity.businessId);
                // size is bound as a long. businessId is both the SET value at 1 and the key at 3.
                sqlStatement.bindLong(dbReviewSizeEntity.size, 2);
                sqlStatement.bindString(3, dbReviewSizeEntity.businessId);
                return;
            case 14:
                CrossRefBusinessCategory crossRefBusinessCategory = (CrossRefBusinessCategory) obj;
                sqlStatement.bindString(1, crossRefBusinessCategory.businessId);
                // categoryId goes to the column named id in the SQL, in both SET and WHERE.
                sqlStatement.bindString(2, crossRefBusinessCategory.categoryId);
                sqlStatement.bindString(3, crossRefBusinessCategory.businessId);
                sqlStatement.bindString(4, crossRefBusinessCategory.categoryId);
                return;
            case 15:
                CrossRefBusinessService crossRefBusinessService = (CrossRefBusinessService) obj;
                sqlStatement.bindString(1, crossRefBusinessService.businessId);
                // serviceId is stored in the id column, in both SET and WHERE.
                sqlStatement.bindString(2, crossRefBusinessService.serviceId);
                sqlStatement.bindString(3, crossRefBusinessService.businessId);
                sqlStatement.bindString(4, crossRefBusinessService.serviceId);
                return;
            case 16:
                CrossRefSimilarBusiness crossRefSimilarBusiness = (CrossRefSimilarBusiness) obj;
                sqlStatement.bindString(1, crossRefSimilarBusiness.ownerBusinessId);
                // businessId maps to child_business_id, and ownerBusinessId to owner_business_id.
                sqlStatement.bindString(2, crossRefSimilarBusiness.businessId);
                sqlStatement.bindString(3, crossRefSimilarBusiness.ownerBusinessId);
                sqlStatement.bindString(4, crossRefSimilarBusiness.businessId);
                return;
            case 17:
                UserCashbackEntity userCashbackEntity = (UserCashbackEntity) obj;
                sqlStatement.bindString(1, userCashbackEntity.userId);
                sqlStatement.bindString(2, userCashbackEntity.amountFormatted);
                sqlStatement.bindLong(userCashbackEntity.amount, 3);
                sqlStatement.bindString(4, userCashbackEntity.createdAt);
                sqlStatement.bindString(5, userCashbackEntity.updatedAt);
                // perk is optional and supplies nine of the fourteen SET columns, positions 6 to
                // 14. When perk is null, all nine are bound as NULL. When perk is present, its id,
                // type and name fill 6 to 8, and its own optional parts are handled separately
                // below.
                DbPerkDto dbPerkDto = userCashbackEntity.perk;
                if (dbPerkDto != null) {
                    sqlStatement.bindString(6, dbPerkDto.id);
                    sqlStatement.bindString(7, dbPerkDto.type);
                    sqlStatement.bindString(8, dbPerkDto.name);
                    // A null visualisation leaves title and subtitle, positions 9 and 10, as NULL.
                    CashbackVisualisationDto cashbackVisualisationDto = dbPerkDto.visualisation;
                    if (cashbackVisualisationDto != null) {
                        sqlStatement.bindString(9, cashbackVisualisationDto.title);
                        sqlStatement.bindString(10, cashbackVisualisationDto.subtitle);
                    } else {
                        sqlStatement.bindNull(9);
                        sqlStatement.bindNull(10);
                    }
                    CashbackDiscountDto cashbackDiscountDto = dbPerkDto.discount;
                    // A null discount binds NULL to all four discount columns, 11 to 14. Otherwise
                    // redemption, currency, max and min fill them in that order, matching the
                    // SQL's column order.
                    if (cashbackDiscountDto != null) {
                        sqlStatement.bindLong(cashbackDiscountDto.redemption, 11);
                        sqlStatement.bindString(12, cashbackDiscountDto.currency);
                        sqlStatement.bindLong(cashbackDiscountDto.max, 13);
                        sqlStatement.bindLong(cashbackDiscountDto.min, 14);
                    } else {
                        sqlStatement.bindNull(11);
                        sqlStatement.bindNull(12);
                        sqlStatement.bindNull(13);
                        sqlStatement.bindNull(14);
                    }
                } else {
                    sqlStatement.bindNull(6);
                    sqlStatement.bindNull(7);
                    sqlStatement.bindNull(8);
                    sqlStatement.bindNull(9);
                    sqlStatement.bindNull(10);
                    sqlStatement.bindNull(11);
                    sqlStatement.bindNull(12);
                    sqlStatement.bindNull(13);
                    sqlStatement.bindNull(14);
                }
                // Every path above binds positions 6 to 14, so the WHERE key user_id always lands
                // at 15.
                sqlStatement.bindString(15, userCashbackEntity.userId);
                return;
            default:
                // Same entity class, bindings and SQL as index 12. Reached by 18 and by any other
                // index outside 0 to 17.
                UserEntity userEntity2 = (UserEntity) obj;
                sqlStatement.bindString(1, userEntity2.id);
                sqlStatement.bindString(2, userEntity2.email);
                sqlStatement.bindString(3, userEntity2.name);
                sqlStatement.bindString(4, userEntity2.avatar);
                sqlStatement.bindString(5, userEntity2.type);
                sqlStatement.bindString(6, userEntity2.phone);
                sqlStatement.bindString(7, userEntity2.createdAt);
                sqlStatement.bindString(8, userEntity2.country);
                sqlStatement.bindLong(userEntity2.marketingAgreement ? 1L : 0L, 9);
                UserDietFlags userDietFlags2 = userEntity2.preferences;
                sqlStatement.bindLong(userDietFlags2.vegan ? 1L : 0L, 10);
                sqlStatement.bindLong(userDietFlags2.glutenFree ? 1L : 0L, 11);
                sqlStatement.bindLong(userDietFlags2.halal ? 1L : 0L, 12);
                sqlStatement.bindString(13, userEntity2.id);
                return;
        }
    }

    /**
     * Returns the SQL whose placeholders bind fills for the same caseIndex. A change to a column
     * list here needs the same change to the bind order above.
     */
    @Override
    public final String createSql() {
        switch (this.caseIndex) {
            case 0:
                return "UPDATE `address_details` SET `user_id` = ?,`location_id` = ?,`flat_suit_floor` = ?,`delivery_option_id` = ?,`instructions` = ?,`time` = ?,`business_or_building_name` = ? WHERE `user_id` = ? AND `location_id` = ?";
            case 1:
                return "UPDATE `awards` SET `id` = ?,`perk_id` = ?,`type` = ?,`user_id` = ?,`amount` = ?,`merchant_id` = ? WHERE `id` = ?";
            case 2:
                return "UPDATE `basket_items` SET `internal_id` = ?,`basket_id` = ?,`item_id` = ?,`amount` = ?,`options_hash` = ?,`adjusted_price` = ? WHERE `internal_id` = ?";
            case 3:
                // The only DELETE in this class. It uses the basket's user_id and basket_id alone.
                return "DELETE FROM `baskets` WHERE `user_id` = ? AND `basket_id` = ?";
            case 4:
                return "UPDATE `countries` SET `code` = ?,`name` = ?,`dial_code` = ?,`emoji` = ?,`currency_code` = ? WHERE `code` = ?";
            case 5:
                return "UPDATE `food_options_categories` SET `id` = ?,`menu_id` = ?,`title` = ?,`name` = ?,`enabled` = ?,`min` = ?,`max` = ?,`merchant` = ?,`business` = ? WHERE `id` = ? AND `menu_id` = ?";
            case 6:
                return "UPDATE `cross_ref_food_and_category` SET `menu_id` = ?,`food_id` = ?,`category_id` = ? WHERE `menu_id` = ? AND `food_id` = ? AND `category_id` = ?";
            case 7:
                return "UPDATE `menu_categories` SET `id` = ?,`menu_id` = ?,`title` = ?,`subtitle` = ?,`enabled` = ?,`merchant` = ?,`business` = ?,`order_index` = ? WHERE `id` = ? AND `menu_id` = ?";
            case 8:
                return "UPDATE `menu_promotions` SET `id` = ?,`name` = ?,`merchant_id` = ?,`business_id` = ?,`description` = ?,`enabled` = ? WHERE `id` = ?";
            case 9:
                return "UPDATE `merchants` SET `id` = ?,`name` = ?,`image` = ?,`enabled` = ?,`subscription_trialed` = ?,`updated_at` = ? WHERE `id` = ?";
            case 10:
                // The WHERE order differs from the SET order; the bindings for index 10 follow
                // each order in turn.
                return "UPDATE `perk_activations_table` SET `user_id` = ?,`award_id` = ?,`perk_id` = ?,`created_time` = ? WHERE `user_id` = ? AND `perk_id` = ? AND `award_id` = ?";
            case 11:
                return "UPDATE `reviews` SET `id` = ?,`business_id` = ?,`user_id` = ?,`text` = ?,`show_for_place` = ?,`rating` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ? AND `business_id` = ? AND `user_id` = ?";
            case 12:
                return "UPDATE `users` SET `id` = ?,`email` = ?,`name` = ?,`avatar` = ?,`type` = ?,`phone` = ?,`createdAt` = ?,`country` = ?,`marketingAgreement` = ?,`vegan` = ?,`glutenFree` = ?,`halal` = ? WHERE `id` = ?";
            case 13:
                return "UPDATE `review_size` SET `business_id` = ?,`size` = ? WHERE `business_id` = ?";
            case 14:
                // The category id is stored in the column named id.
                return "UPDATE `cross_ref_business_category` SET `business_id` = ?,`id` = ? WHERE `business_id` = ? AND `id` = ?";
            case 15:
                return "UPDATE `cross_ref_business_service` SET `business_id` = ?,`id` = ? WHERE `business_id` = ? AND `id` = ?";
            case 16:
                return "UPDATE `cross_ref_similar_businesses` SET `owner_business_id` = ?,`child_business_id` = ? WHERE `owner_business_id` = ? AND `child_business_id` = ?";
            case 17:
                // Fifteen placeholders: fourteen SET columns and user_id in the WHERE clause.
                return "UPDATE `users_cashback` SET `user_id` = ?,`amount_formatted` = ?,`amount` = ?,`created_at` = ?,`updated_at` = ?,`perk_id` = ?,`perk_type` = ?,`perk_name` = ?,`perk_visualisation_title` = ?,`perk_visualisation_sub_title` = ?,`perk_discount_redemption` = ?,`perk_discount_currency` = ?,`perk_discount_max` = ?,`perk_discount_min` = ? WHERE `user_id` = ?";
            default:
                // Identical to the text for index 12.
                return "UPDATE `users` SET `id` = ?,`email` = ?,`name` = ?,`avatar` = ?,`type` = ?,`phone` = ?,`createdAt` = ?,`country` = ?,`marketingAgreement` = ?,`vegan` = ?,`glutenFree` = ?,`halal` = ? WHERE `id` = ?";
        }
    }
}
