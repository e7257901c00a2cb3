/*
 * Turns cache entities into SQLite inserts for one of twenty-seven table and conflict variants,
 * picked by an integer kind that is fixed at construction. createSql returns the statement text
 * for that kind, and bind fills its ? placeholders from an entity cast to the type that kind
 * expects. The two switches must therefore agree on each kind's table, column order and
 * placeholder count. Most tables have two variants that differ only in the conflict clause, and
 * basket items also have an INSERT OR REPLACE one. Booleans are written as 1 or 0, and missing
 * optional values send their positions to n.
 */
package app.cache.dao;

import app.cache.entities.CountryEntity;
import app.cache.entities.CrossRefBusinessCategory;
import app.cache.entities.CrossRefBusinessService;
import app.cache.entities.CrossRefFoodAndCategory;
import app.cache.entities.CrossRefSimilarBusiness;
import app.cache.entities.DbAddressDetailsEntity;
import app.cache.entities.DbPerkDto;
import app.cache.entities.DbReviewEntity;
import app.cache.entities.DbReviewSizeEntity;
import app.cache.entities.CashbackDiscountDto;
import app.cache.entities.CashbackVisualisationDto;
import app.cache.entities.MenuPromotionEntity;
import app.cache.entities.MerchantEntity;
import app.cache.entities.UserCashbackEntity;
import app.cache.entities.UserDietFlags;
import app.cache.entities.UserEntity;
import app.basket4.DbBasketItemEntity;
import app.basket4.DbBasketItemOptionEntity;
import cache.award.DbAwardEntity;
import cache.award.DbPerkActivationEntity;
import app.food2.DbFoodOptionsCategory;
import app.food2.DbMenuCategoryEntity;
import app.callbacks.EntityInsertionAdapter;
import sql.SqlStatement;

import com.jalbenia.tech.cache.room.PlacesDb;

/**
 * Holds no state apart from kind, so one instance covers exactly one statement shape, and each
 * table or conflict variant needs its own instance.
 */
public final class InsertAdapter extends EntityInsertionAdapter {
    // Selects the target table and conflict strategy of this adapter
    public final int kind;

    /**
     * db is handed to the superclass unchanged. kind is stored with no range check, so a value
     * outside 0–26 selects the default branch in both switches, which is a plain insert into
     * users.
     */
    public InsertAdapter(PlacesDb db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createSql() {
        // Pairs such as 0/1, 2/3, 7/8, 12/13, 14/15, 16/17 and 24/25 target the same table and
        // columns. The first of each uses INSERT OR ABORT and the second plain INSERT. SQLite's
        // default conflict algorithm is ABORT, so the two behave alike unless the table's own
        // constraints declare another ON CONFLICT algorithm.
        switch (kind) {
            case 0:  return "INSERT OR ABORT INTO `address_details` (`user_id`,`location_id`,`flat_suit_floor`,`delivery_option_id`,`instructions`,`time`,`business_or_building_name`) VALUES (?,?,?,?,?,?,?)";
            case 1:  return "INSERT INTO `address_details` (`user_id`,`location_id`,`flat_suit_floor`,`delivery_option_id`,`instructions`,`time`,`business_or_building_name`) VALUES (?,?,?,?,?,?,?)";
            case 2:  return "INSERT OR ABORT INTO `awards` (`id`,`perk_id`,`type`,`user_id`,`amount`,`merchant_id`) VALUES (?,?,?,?,?,?)";
            case 3:  return "INSERT INTO `awards` (`id`,`perk_id`,`type`,`user_id`,`amount`,`merchant_id`) VALUES (?,?,?,?,?,?)";
            // OR REPLACE makes SQLite delete any row that clashes on a primary or unique key and
            // then insert this one, so re-adding an item with an existing internal_id overwrites
            // it. nullif(?, 0) stores NULL instead of 0, so an item bound with internalId 0 is
            // inserted with internal_id NULL.
            case 4:  return "INSERT OR REPLACE INTO `basket_items` (`internal_id`,`basket_id`,`item_id`,`amount`,`options_hash`,`adjusted_price`) VALUES (nullif(?, 0),?,?,?,?,?)";
            // Options use the same replace rule. nullif applies only to id, so a parentInternalId
            // of 0 is stored as 0, not NULL.
            case 5:  return "INSERT OR REPLACE INTO `basket_item_options` (`id`,`parent_internal_id`,`options_category_id`,`option_id`,`amount`,`price`,`adjusted_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            // Same columns and nullif handling as kind 4, but without REPLACE. Under SQLite's
            // default conflict handling, an existing internal_id makes this statement fail instead
            // of overwriting the row.
            case 6:  return "INSERT INTO `basket_items` (`internal_id`,`basket_id`,`item_id`,`amount`,`options_hash`,`adjusted_price`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 7:  return "INSERT OR ABORT INTO `countries` (`code`,`name`,`dial_code`,`emoji`,`currency_code`) VALUES (?,?,?,?,?)";
            case 8:  return "INSERT INTO `countries` (`code`,`name`,`dial_code`,`emoji`,`currency_code`) VALUES (?,?,?,?,?)";
            case 9:  return "INSERT INTO `food_options_categories` (`id`,`menu_id`,`title`,`name`,`enabled`,`min`,`max`,`merchant`,`business`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 10: return "INSERT INTO `cross_ref_food_and_category` (`menu_id`,`food_id`,`category_id`) VALUES (?,?,?)";
            case 11: return "INSERT INTO `menu_categories` (`id`,`menu_id`,`title`,`subtitle`,`enabled`,`merchant`,`business`,`order_index`) VALUES (?,?,?,?,?,?,?,?)";
            case 12: return "INSERT OR ABORT INTO `menu_promotions` (`id`,`name`,`merchant_id`,`business_id`,`description`,`enabled`) VALUES (?,?,?,?,?,?)";
            case 13: return "INSERT INTO `menu_promotions` (`id`,`name`,`merchant_id`,`business_id`,`description`,`enabled`) VALUES (?,?,?,?,?,?)";
            case 14: return "INSERT OR ABORT INTO `merchants` (`id`,`name`,`image`,`enabled`,`subscription_trialed`,`updated_at`) VALUES (?,?,?,?,?,?)";
            case 15: return "INSERT INTO `merchants` (`id`,`name`,`image`,`enabled`,`subscription_trialed`,`updated_at`) VALUES (?,?,?,?,?,?)";
            case 16: return "INSERT OR ABORT INTO `perk_activations_table` (`user_id`,`award_id`,`perk_id`,`created_time`) VALUES (?,?,?,?)";
            case 17: return "INSERT INTO `perk_activations_table` (`user_id`,`award_id`,`perk_id`,`created_time`) VALUES (?,?,?,?)";
            case 18: return "INSERT INTO `reviews` (`id`,`business_id`,`user_id`,`text`,`show_for_place`,`rating`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
            // Kind 19 and the default branch produce the same users statement, and kind 26 adds OR
            // ABORT; all three bind the same twelve columns.
            case 19: return "INSERT INTO `users` (`id`,`email`,`name`,`avatar`,`type`,`phone`,`createdAt`,`country`,`marketingAgreement`,`vegan`,`glutenFree`,`halal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 20: return "INSERT INTO `review_size` (`business_id`,`size`) VALUES (?,?)";
            // In this table the category id fills the column named `id`, in kind 22 the service id
            // does, and kind 23 stores businessId as child_business_id. bind relies on these
            // positions, not on the field names.
            case 21: return "INSERT INTO `cross_ref_business_category` (`business_id`,`id`) VALUES (?,?)";
            case 22: return "INSERT INTO `cross_ref_business_service` (`business_id`,`id`) VALUES (?,?)";
            case 23: return "INSERT INTO `cross_ref_similar_businesses` (`owner_business_id`,`child_business_id`) VALUES (?,?)";
            // Fourteen columns flatten the cashback, its perk, and the perk's visualisation and
            // discount into one row. That is why bind fills positions 6–14 by hand from nested
            // objects that may be null.
            case 24: return "INSERT OR ABORT INTO `users_cashback` (`user_id`,`amount_formatted`,`amount`,`created_at`,`updated_at`,`perk_id`,`perk_type`,`perk_name`,`perk_visualisation_title`,`perk_visualisation_sub_title`,`perk_discount_redemption`,`perk_discount_currency`,`perk_discount_max`,`perk_discount_min`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 25: return "INSERT INTO `users_cashback` (`user_id`,`amount_formatted`,`amount`,`created_at`,`updated_at`,`perk_id`,`perk_type`,`perk_name`,`perk_visualisation_title`,`perk_visualisation_sub_title`,`perk_discount_redemption`,`perk_discount_currency`,`perk_discount_max`,`perk_discount_min`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 26: return "INSERT OR ABORT INTO `users` (`id`,`email`,`name`,`avatar`,`type`,`phone`,`createdAt`,`country`,`marketingAgreement`,`vegan`,`glutenFree`,`halal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            // Reached by any kind not listed above, including negatives and 27 or more.
            default: return "INSERT INTO `users` (`id`,`email`,`name`,`avatar`,`type`,`phone`,`createdAt`,`country`,`marketingAgreement`,`vegan`,`glutenFree`,`halal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SqlStatement statement, Object value) {
        // Each case casts value to the entity type its kind's SQL expects, so a mismatched object
        // throws ClassCastException before any position is touched. Positions start at 1 and
        // follow the column order of the matching SQL string. Mind the argument order: j and o
        // take the position first, while u takes the value first and the position second.
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 bind identically; only the conflict clause in the SQL differs.
                final DbAddressDetailsEntity entity = (DbAddressDetailsEntity)value;
                statement.j(1, entity.userId);
                statement.j(2, entity.locationId);
                statement.j(3, entity.flatSuitFloor);
                statement.u(entity.deliveryOptionId, 4);
                statement.j(5, entity.instructions);
                statement.u(entity.time, 6);
                statement.j(7, entity.businessOrBuildingName);
                break;
            }
            case 1: {
                final DbAddressDetailsEntity entity = (DbAddressDetailsEntity)value;
                statement.j(1, entity.userId);
                statement.j(2, entity.locationId);
                statement.j(3, entity.flatSuitFloor);
                statement.u(entity.deliveryOptionId, 4);
                statement.j(5, entity.instructions);
                statement.u(entity.time, 6);
                statement.j(7, entity.businessOrBuildingName);
                break;
            }
            case 2: {
                // Kinds 2 and 3 share this binding, with the award amount passed through u at
                // position 5 and the remaining five columns through j.
                final DbAwardEntity entity = (DbAwardEntity)value;
                statement.j(1, entity.id);
                statement.j(2, entity.perkId);
                statement.j(3, entity.type);
                statement.j(4, entity.userId);
                statement.u(entity.amount, 5);
                statement.j(6, entity.merchantId);
                break;
            }
            case 3: {
                final DbAwardEntity entity = (DbAwardEntity)value;
                statement.j(1, entity.id);
                statement.j(2, entity.perkId);
                statement.j(3, entity.type);
                statement.j(4, entity.userId);
                statement.u(entity.amount, 5);
                statement.j(6, entity.merchantId);
                break;
            }
            case 4: {
                final DbBasketItemEntity entity = (DbBasketItemEntity)value;
                // internalId lands on the nullif placeholder, so 0 is stored as NULL rather than
                // as an id.
                statement.u(entity.internalId, 1);
                statement.j(2, entity.basketId);
                statement.j(3, entity.getItemId());
                statement.u(entity.getAmount(), 4);
                statement.u(entity.optionsHash, 5);
                // adjustedPrice is a boxed Integer, so null is sent to n(6) instead of being
                // unboxed, which would throw NullPointerException. For example, a value of 250
                // goes through u(250, 6).
                final Integer adjustedPrice = entity.adjustedPrice;
                if (adjustedPrice == null) {
                    statement.n(6);
                }
                else {
                    statement.u(adjustedPrice.intValue(), 6);
                }
                break;
            }
            case 5: {
                final DbBasketItemOptionEntity entity = (DbBasketItemOptionEntity)value;
                statement.u(entity.id, 1);
                statement.u(entity.parentInternalId, 2);
                statement.j(3, entity.getOptionsCategoryId());
                statement.j(4, entity.getOptionId());
                statement.u(entity.getAmount(), 5);
                statement.u(entity.price, 6);
                // adjustedName is optional: null goes to n(7), and any other string goes to j at
                // position 7.
                final String adjustedName = entity.adjustedName;
                if (adjustedName == null) {
                    statement.n(7);
                }
                else {
                    statement.j(7, adjustedName);
                }
                break;
            }
            case 6: {
                // Same binding as kind 4, including the null check on adjustedPrice; only the
                // SQL's conflict clause differs.
                final DbBasketItemEntity entity = (DbBasketItemEntity)value;
                statement.u(entity.internalId, 1);
                statement.j(2, entity.basketId);
                statement.j(3, entity.getItemId());
                statement.u(entity.getAmount(), 4);
                statement.u(entity.optionsHash, 5);
                final Integer adjustedPrice = entity.adjustedPrice;
                if (adjustedPrice == null) {
                    statement.n(6);
                }
                else {
                    statement.u(adjustedPrice.intValue(), 6);
                }
                break;
            }
            case 7: {
                final CountryEntity entity = (CountryEntity)value;
                // Kinds 7 and 8 pass all five country columns through j in SQL order, starting
                // with code.
                statement.j(1, entity.code);
                statement.j(2, entity.name);
                statement.j(3, entity.dialCode);
                statement.j(4, entity.emoji);
                statement.j(5, entity.currencyCode);
                break;
            }
            case 8: {
                final CountryEntity entity = (CountryEntity)value;
                statement.j(1, entity.code);
                statement.j(2, entity.name);
                statement.j(3, entity.dialCode);
                statement.j(4, entity.emoji);
                statement.j(5, entity.currencyCode);
                break;
            }
            case 9: {
                final DbFoodOptionsCategory entity = (DbFoodOptionsCategory)value;
                statement.j(1, entity.id);
                statement.j(2, entity.menuId);
                statement.j(3, entity.title);
                statement.j(4, entity.name);
                // enabled becomes the long 1 or 0. Every boolean in this switch is mapped the same
                // way, and min and max follow as plain numbers through u.
                statement.u((long)(entity.enabled ? 1 : 0), 5);
                statement.u(entity.min, 6);
                statement.u(entity.max, 7);
                statement.j(8, entity.merchant);
                statement.j(9, entity.business);
                break;
            }
            case 10: {
                final CrossRefFoodAndCategory entity = (CrossRefFoodAndCategory)value;
                statement.j(1, entity.menuId);
                statement.j(2, entity.foodId);
                statement.j(3, entity.categoryId);
                break;
            }
            case 11: {
                // Menu categories also carry orderIndex at position 8, after merchant and
                // business, matching the column list of kind 11.
                final DbMenuCategoryEntity entity = (DbMenuCategoryEntity)value;
                statement.j(1, entity.id);
                statement.j(2, entity.menuId);
                statement.j(3, entity.title);
                statement.j(4, entity.subtitle);
                statement.u((long)(entity.enabled ? 1 : 0), 5);
                statement.j(6, entity.merchant);
                statement.j(7, entity.business);
                statement.u(entity.orderIndex, 8);
                break;
            }
            case 12: {
                // Kinds 12 and 13 bind identically; enabled at position 6 uses the 1/0 mapping.
                final MenuPromotionEntity entity = (MenuPromotionEntity)value;
                statement.j(1, entity.id);
                statement.j(2, entity.name);
                statement.j(3, entity.merchantId);
                statement.j(4, entity.businessId);
                statement.j(5, entity.description);
                statement.u((long)(entity.enabled ? 1 : 0), 6);
                break;
            }
            case 13: {
                final MenuPromotionEntity entity = (MenuPromotionEntity)value;
                statement.j(1, entity.id);
                statement.j(2, entity.name);
                statement.j(3, entity.merchantId);
                statement.j(4, entity.businessId);
                statement.j(5, entity.description);
                statement.u((long)(entity.enabled ? 1 : 0), 6);
                break;
            }
            case 14: {
                // Merchants store two booleans, enabled and subscriptionTrialed, at positions 4
                // and 5, and updatedAt through u at 6.
                final MerchantEntity entity = (MerchantEntity)value;
                statement.j(1, entity.id);
                statement.j(2, entity.name);
                statement.j(3, entity.image);
                statement.u((long)(entity.enabled ? 1 : 0), 4);
                statement.u((long)(entity.subscriptionTrialed ? 1 : 0), 5);
                statement.u(entity.updatedAt, 6);
                break;
            }
            case 15: {
                final MerchantEntity entity = (MerchantEntity)value;
                statement.j(1, entity.id);
                statement.j(2, entity.name);
                statement.j(3, entity.image);
                statement.u((long)(entity.enabled ? 1 : 0), 4);
                statement.u((long)(entity.subscriptionTrialed ? 1 : 0), 5);
                statement.u(entity.updatedAt, 6);
                break;
            }
            case 16: {
                // Kinds 16 and 17 bind identically; createdTime is the only value passed through
                // u.
                final DbPerkActivationEntity entity = (DbPerkActivationEntity)value;
                statement.j(1, entity.userId);
                statement.j(2, entity.awardId);
                statement.j(3, entity.perkId);
                statement.u(entity.createdTime, 4);
                break;
            }
            case 17: {
                final DbPerkActivationEntity entity = (DbPerkActivationEntity)value;
                statement.j(1, entity.userId);
                statement.j(2, entity.awardId);
                statement.j(3, entity.perkId);
                statement.u(entity.createdTime, 4);
                break;
            }
            case 18: {
                final DbReviewEntity entity = (DbReviewEntity)value;
                statement.j(1, entity.id);
                statement.j(2, entity.businessId);
                statement.j(3, entity.userId);
                statement.j(4, entity.text);
                statement.u((long)(entity.showForPlace ? 1 : 0), 5);
                // rating is the only value in this switch passed through o; every other numeric
                // column uses u.
                statement.o(6, entity.rating);
                statement.j(7, entity.createdAt);
                statement.j(8, entity.updatedAt);
                break;
            }
            case 19: {
                final UserEntity entity = (UserEntity)value;
                statement.j(1, entity.id);
                statement.j(2, entity.email);
                statement.j(3, entity.name);
                statement.j(4, entity.avatar);
                statement.j(5, entity.type);
                statement.j(6, entity.phone);
                statement.j(7, entity.createdAt);
                statement.j(8, entity.country);
                statement.u((long)(entity.marketingAgreement ? 1 : 0), 9);
                // preferences is dereferenced without a null check, so a UserEntity bound here
                // needs non-null preferences. Its three diet flags fill positions 10–12 of the
                // flat users row.
                final UserDietFlags preferences = entity.preferences;
                statement.u((long)(preferences.vegan ? 1 : 0), 10);
                statement.u((long)(preferences.glutenFree ? 1 : 0), 11);
                statement.u((long)(preferences.halal ? 1 : 0), 12);
                break;
            }
            case 20: {
                final DbReviewSizeEntity entity = (DbReviewSizeEntity)value;
                statement.j(1, entity.businessId);
                // Only the count goes through u; businessId alone identifies the row in
                // review_size.
                statement.u(entity.size, 2);
                break;
            }
            case 21: {
                final CrossRefBusinessCategory entity = (CrossRefBusinessCategory)value;
                statement.j(1, entity.businessId);
                statement.j(2, entity.categoryId);
                break;
            }
            case 22: {
                final CrossRefBusinessService entity = (CrossRefBusinessService)value;
                statement.j(1, entity.businessId);
                statement.j(2, entity.serviceId);
                break;
            }
            case 23: {
                final CrossRefSimilarBusiness entity = (CrossRefSimilarBusiness)value;
                statement.j(1, entity.ownerBusinessId);
                statement.j(2, entity.businessId);
                break;
            }
            case 24: {
                final UserCashbackEntity entity = (UserCashbackEntity)value;
                statement.j(1, entity.userId);
                statement.j(2, entity.amountFormatted);
                statement.u(entity.amount, 3);
                statement.j(4, entity.createdAt);
                statement.j(5, entity.updatedAt);
                // perk decides how positions 6–14 are filled. When perk is present, its id, type
                // and name take 6–8, and visualisation and discount each fill their own range or
                // send it to n. When perk is absent, all nine positions go to n. For example, a
                // perk with a visualisation but no discount gets title and subtitle at 9–10 and n
                // for 11–14.
                final DbPerkDto perk = entity.perk;
                if (perk != null) {
                    statement.j(6, perk.id);
                    statement.j(7, perk.type);
                    statement.j(8, perk.name);
                    final CashbackVisualisationDto visualisation = perk.visualisation;
                    if (visualisation != null) {
                        statement.j(9, visualisation.title);
                        statement.j(10, visualisation.subtitle);
                    }
                    else {
                        statement.n(9);
                        statement.n(10);
                    }
                    final CashbackDiscountDto discount = perk.discount;
                    if (discount != null) {
                        statement.u(discount.redemption, 11);
                        statement.j(12, discount.currency);
                        statement.u(discount.max, 13);
                        statement.u(discount.min, 14);
                    }
                    else {
                        statement.n(11);
                        statement.n(12);
                        statement.n(13);
                        statement.n(14);
                    }
                    // This break leaves the whole switch, so the nine null-perk calls after this
                    // block run only when perk is null.
                    break;
                }
                statement.n(6);
                statement.n(7);
                statement.n(8);
                statement.n(9);
                statement.n(10);
                statement.n(11);
                statement.n(12);
                statement.n(13);
                statement.n(14);
                break;
            }
            case 25: {
                // Identical to kind 24, including the nested null handling; only the SQL's
                // conflict clause differs.
                final UserCashbackEntity entity = (UserCashbackEntity)value;
                statement.j(1, entity.userId);
                statement.j(2, entity.amountFormatted);
                statement.u(entity.amount, 3);
                statement.j(4, entity.createdAt);
                statement.j(5, entity.updatedAt);
                final DbPerkDto perk = entity.perk;
                if (perk != null) {
                    statement.j(6, perk.id);
                    statement.j(7, perk.type);
                    statement.j(8, perk.name);
                    final CashbackVisualisationDto visualisation = perk.visualisation;
                    if (visualisation != null) {
                        statement.j(9, visualisation.title);
                        statement.j(10, visualisation.subtitle);
                    }
                    else {
                        statement.n(9);
                        statement.n(10);
                    }
                    final CashbackDiscountDto discount = perk.discount;
                    if (discount != null) {
                        statement.u(discount.redemption, 11);
                        statement.j(12, discount.currency);
                        statement.u(discount.max, 13);
                        statement.u(discount.min, 14);
                    }
                    else {
                        statement.n(11);
                        statement.n(12);
                        statement.n(13);
                        statement.n(14);
                    }
                    break;
                }
                statement.n(6);
                statement.n(7);
                statement.n(8);
                statement.n(9);
                statement.n(10);
                statement.n(11);
                statement.n(12);
                statement.n(13);
                statement.n(14);
                break;
            }
            case 26: {
                // Same binding as kind 19; the three users variants differ only in their SQL.
                final UserEntity entity = (UserEntity)value;
                statement.j(1, entity.id);
                statement.j(2, entity.email);
                statement.j(3, entity.name);
                statement.j(4, entity.avatar);
                statement.j(5, entity.type);
                statement.j(6, entity.phone);
                statement.j(7, entity.createdAt);
                statement.j(8, entity.country);
                statement.u((long)(entity.marketingAgreement ? 1 : 0), 9);
                final UserDietFlags preferences = entity.preferences;
                statement.u((long)(preferences.vegan ? 1 : 0), 10);
                statement.u((long)(preferences.glutenFree ? 1 : 0), 11);
                statement.u((long)(preferences.halal ? 1 : 0), 12);
                break;
            }
            default: {
                // Runs for any kind not matched above and must receive a UserEntity, because
                // createSql's default branch also targets users.
                final UserEntity entity = (UserEntity)value;
                statement.j(1, entity.id);
                statement.j(2, entity.email);
                statement.j(3, entity.name);
                statement.j(4, entity.avatar);
                statement.j(5, entity.type);
                statement.j(6, entity.phone);
                statement.j(7, entity.createdAt);
                statement.j(8, entity.country);
                statement.u((long)(entity.marketingAgreement ? 1 : 0), 9);
                final UserDietFlags preferences = entity.preferences;
                statement.u((long)(preferences.vegan ? 1 : 0), 10);
                statement.u((long)(preferences.glutenFree ? 1 : 0), 11);
                statement.u((long)(preferences.halal ? 1 : 0), 12);
                break;
            }
        }
    }
}
