/*
 * Builds the SQL insert text for six cached entity types and fills in its parameters, with the int
 * kind fixed at construction choosing one branch in both createQuery and bind. The two methods
 * must agree: each bind branch casts the item to the entity class for the same kind and fills the
 * placeholders of the matching statement, index by index. Lists and coordinates become JSON text
 * through JsonCodec, and booleans become 1 or 0. Enum-like values become strings, either inline or
 * through helpers on BusinessRelationDao, one of which needs the owning dao instance.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.callbacks.EntityInsertionAdapter;
import app.cache.entities.ArticleEntity;
import app.cache.entities.CrossRefPagedBusinesses;
import app.cache.entities.DbBusinessEntity;
import app.cache.entities.DbPromoEntity;
import app.cache.entities.EventEntity;
import app.cache.entities.FilterOptionEntity;
import app.filters.FilterType;
import sql.SqlStatement;

/**
 * Insert statements and bindings for the entities stored by {@link BusinessRelationDao};
 * {@code kind} selects the table.
 */
public final class PlacesInsertAdapter extends EntityInsertionAdapter {

    /**
     * Chooses the table: 0 articles, 1 events, 2 filter options, 3 paged-business cross
     * references, 4 businesses, and any other value promos. It is final, so one adapter serves one
     * table for its whole lifetime.
     */
    public final int kind;
    /**
     * Kept only so the promo branch can pass it to discountTypeToString; no other branch reads it.
     */
    public final BusinessRelationDao owner;

    /**
     * The database goes to the base adapter. kind is not range-checked, so a value outside 0 to 4
     * selects the promo table rather than failing here.
     */
    public PlacesInsertAdapter(BusinessRelationDao owner, PlacesDb_Impl db, int kind) {
        super(db);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Returns the statement text for kind. Each string's placeholder count must equal the highest
     * index its bind branch uses, for example 7 for articles and 9 for events.
     */
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT INTO `articles` (`id`,`business_id`,`title`,`description`,"
                        + "`media_links`,`hidden`,`created_at`) VALUES (?,?,?,?,?,?,?)";
            case 1:
                return "INSERT INTO `events` (`id`,`business_id`,`title`,`description`,"
                        + "`from`,`to`,`price`,`media_links`,`attendee_count`) "
                        + "VALUES (?,?,?,?,?,?,?,?,?)";
            // The only statement with OR REPLACE, so a filter option whose key already exists
            // overwrites that row; the other statements carry no conflict clause.
            case 2:
                return "INSERT OR REPLACE INTO `filter_options` (`id`,`location_id`,"
                        + "`feature_type`,`filter_type`) VALUES (?,?,?,?)";
            // nullif turns a bound id of 0 into NULL, so an entity that has no id yet is not
            // stored with a key of 0. For example, id 0 stores NULL and id 12 stores 12.
            case 3:
                return "INSERT INTO `cross_ref_paged_businesses` (`id`,`lat_lng_id`,"
                        + "`feature_type`,`business_id`) "
                        + "VALUES (nullif(?, 0),?,?,?)";
            // Fifty-eight columns and fifty-eight placeholders (19 + 19 + 20). Adding a column
            // means adding a placeholder here and a bind at the same position in case 4.
            case 4:
                return "INSERT INTO `businesses` (`business_id`,`creator_user`,"
                        + "`name`,`merchant`,`short_link`,`categories`,`bio`,"
                        + "`price_level`,`featured_image`,`logo_image`,`media_links`,"
                        + "`services`,`menu_setting_show_photo`,`menu_setting_price_type`,"
                        + "`menu_setting_discount_percentage`,`timezone`,`location_type`,"
                        + "`location_coordinates`,`address`,`place_index`,`website`,`phone`,"
                        + "`additionalPhone`,`enabled_sms_integration`,`chat_link`,`instagram`,"
                        + "`facebook`,`youtube`,`stripe_region`,`currency_code`,"
                        + "`currency_symbol`,`rating`,`rating_signals`,`menu_type`,"
                        + "`menu_web_link`,`pdf_menu_url`,`benefit_promo_offers`,"
                        + "`benefit_cashless_payments`,`benefit_pre_order`,`order_fun_eat_in`,"
                        + "`order_fun_pick_up`,`order_fun_delivery`,`order_count`,`approved`,"
                        + "`premium`,`partner`,`enabled`,`created_at`,`updated_at`,`sid`,"
                        + "`ordering_paused`,`can_order`,`media`,`reviews_count`,`last_active`,"
                        + "`country_code`,`country_name`,"
                        + "`external_services`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `promos` (`id`,`business_id`,`emoji_prize`,`category`,"
                        + "`goal_count`,`bonus_product`,`bonus_quantity`,`status`,`code`,"
                        + "`used`,`discount`,`displayed`,`period_fixed`,"
                        + "`days_of_week`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Fills the statement for one item, which must be of the entity class for this kind, otherwise
     * the cast throws ClassCastException. bindText takes the index and then the value, while
     * bindLong takes the value and then the index, so copying a line between the two needs care.
     */
    @Override
    public final void bind(SqlStatement statement, Object item) {
        switch (kind) {
            case 0: {
                ArticleEntity article = (ArticleEntity) item;
                statement.bindText(1, article.id);
                statement.bindText(2, article.businessId);
                statement.bindText(3, article.title);
                statement.bindText(4, article.description);
                // The media link list goes into a single text column as JSON produced by
                // JsonCodec.
                statement.bindText(5, JsonCodec.encodeStrings(article.mediaLinks));
                // Booleans are stored as integers, true as 1 and false as 0, and every boolean in
                // this class follows that rule.
                statement.bindLong(article.hidden ? 1L : 0L, 6);
                statement.bindText(7, article.createdAt);
                return;
            }
            case 1: {
                EventEntity event = (EventEntity) item;
                statement.bindText(1, event.id);
                statement.bindText(2, event.businessId);
                statement.bindText(3, event.title);
                statement.bindText(4, event.description);
                statement.bindText(5, event.from);
                statement.bindText(6, event.to);
                // Price is bound as an integer through bindLong, with the value first and the
                // index 7 second.
                statement.bindLong(event.price, 7);
                statement.bindText(8, JsonCodec.encodeStrings(event.mediaLinks));
                statement.bindLong(event.attendeeCount, 9);
                return;
            }
            case 2: {
                FilterOptionEntity option = (FilterOptionEntity) item;
                statement.bindText(1, option.id);
                statement.bindText(2, option.locationId);
                // The feature type is stored as the string returned by the dao helper, the same
                // helper the cross-reference branch uses at index 3.
                statement.bindText(3, BusinessRelationDao.orderTypeToString(option.featureType));
                FilterType filter = option.filterType;
                String filterName;
                // Mapping goes by ordinal, so the stored strings depend on the declaration order
                // of FilterType. Ordinal 0 is written as OpenNow and 3 as Prices, reordering or
                // inserting constants changes what is written, and any ordinal above 4 throws.
                switch (filter.ordinal()) {
                    case 0:
                        filterName = "OpenNow";
                        break;
                    case 1:
                        filterName = "Categories";
                        break;
                    case 2:
                        filterName = "Dietary";
                        break;
                    case 3:
                        filterName = "Prices";
                        break;
                    case 4:
                        filterName = "Services";
                        break;
                    default:
                        throw new IllegalArgumentException(
                                "Can't convert enum to string, unknown enum value: " + filter);
                }
                statement.bindText(4, filterName);
                return;
            }
            case 3: {
                CrossRefPagedBusinesses ref = (CrossRefPagedBusinesses) item;
                // id is bound as a long and passed through nullif in the statement, so a value of
                // 0 is stored as NULL.
                statement.bindLong(ref.id, 1);
                statement.bindText(2, ref.latLngId);
                statement.bindText(3, BusinessRelationDao.orderTypeToString(ref.featureType));
                statement.bindText(4, ref.businessId);
                return;
            }
            case 4: {
                DbBusinessEntity entity = (DbBusinessEntity) item;
                statement.bindText(1, entity.id);
                statement.bindText(2, entity.creatorUser);
                statement.bindText(3, entity.name);
                statement.bindText(4, entity.merchant);
                statement.bindText(5, entity.shortLink);
                // Categories, media links and services are each written as one JSON text column
                // rather than as separate rows.
                statement.bindText(6, JsonCodec.encodeStrings(entity.categories));
                statement.bindText(7, entity.bio);
                statement.bindLong(entity.priceLevel, 8);
                statement.bindText(9, entity.featuredImage);
                statement.bindText(10, entity.logoImage);
                statement.bindText(11, JsonCodec.encodeStrings(entity.mediaLinks));
                statement.bindText(12, JsonCodec.encodeStrings(entity.services));
                statement.bindLong(entity.menuSettingShowPhoto ? 1L : 0L, 13);
                statement.bindText(14, entity.menuSettingPriceType);
                statement.bindLong(entity.menuSettingDiscountPercentage, 15);
                statement.bindText(16, entity.timezone);
                statement.bindText(17, entity.locationType);
                // coordinates are stored as a JSON list
                statement.bindText(18, JsonCodec.encodeCoordinates(entity.locationCoordinates));
                statement.bindText(19, entity.address);
                statement.bindLong(entity.placeIndex, 20);
                statement.bindText(21, entity.website);
                statement.bindText(22, entity.phone);
                statement.bindText(23, entity.additionalPhone);
                statement.bindLong(entity.enabledSmsIntegration ? 1L : 0L, 24);
                statement.bindText(25, entity.chatLink);
                statement.bindText(26, entity.instagram);
                statement.bindText(27, entity.facebook);
                statement.bindText(28, entity.youtube);
                statement.bindText(29, entity.stripeRegion);
                statement.bindText(30, entity.currencyCode);
                statement.bindText(31, entity.currencySymbol);
                // Rating and rating signals are the only values in this class bound as doubles.
                statement.bindDouble(32, entity.rating);
                statement.bindDouble(33, entity.ratingSignals);
                statement.bindText(34, entity.menuType);
                statement.bindText(35, entity.menuWebLink);
                statement.bindText(36, entity.pdfMenuUrl);
                statement.bindLong(entity.benefitPromoOffers ? 1L : 0L, 37);
                statement.bindLong(entity.benefitCashlessPayments ? 1L : 0L, 38);
                statement.bindLong(entity.benefitPreOrder ? 1L : 0L, 39);
                statement.bindLong(entity.orderFunEatIn ? 1L : 0L, 40);
                statement.bindLong(entity.orderFunPickUp ? 1L : 0L, 41);
                statement.bindLong(entity.orderFunDelivery ? 1L : 0L, 42);
                statement.bindLong(entity.orderCount, 43);
                statement.bindLong(entity.approved ? 1L : 0L, 44);
                statement.bindLong(entity.premium ? 1L : 0L, 45);
                statement.bindLong(entity.partner ? 1L : 0L, 46);
                statement.bindLong(entity.enabled ? 1L : 0L, 47);
                statement.bindText(48, entity.createdAt);
                statement.bindText(49, entity.updatedAt);
                // sid is bound as an integer at index 50, with the value before the index as in
                // every bindLong call.
                statement.bindLong(entity.sid, 50);
                statement.bindLong(entity.orderingPaused ? 1L : 0L, 51);
                statement.bindLong(entity.canOrder ? 1L : 0L, 52);
                statement.bindText(53, entity.media);
                statement.bindLong(entity.reviewsCount, 54);
                // lastActive is the only nullable number in this branch. A null goes through
                // bindNull, because unboxing it for bindLong would throw NullPointerException.
                Long lastActive = entity.lastActive;
                if (lastActive == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindLong(lastActive.longValue(), 55);
                }
                statement.bindText(56, entity.countryCode);
                statement.bindText(57, entity.countryName);
                // External services use a different JsonCodec encoder than the string lists, so
                // this column's JSON comes from encodeItems, not encodeStrings.
                statement.bindText(58, JsonCodec.encodeItems(entity.externalServices));
                return;
            }
            // Reached for every kind other than 0 to 4, matching the default promo statement in
            // createQuery.
            default: {
                DbPromoEntity promo = (DbPromoEntity) item;
                statement.bindText(1, promo.id);
                statement.bindText(2, promo.businessId);
                statement.bindText(3, promo.emojiPrize);
                // Unlike the feature-type helper, the category conversion takes the owning dao as
                // an argument, which is why owner is stored on the adapter.
                statement.bindText(4, BusinessRelationDao.discountTypeToString(this.owner, promo.category));
                statement.bindLong(promo.goalCount, 5);
                statement.bindText(6, promo.bonusProduct);
                statement.bindLong(promo.bonusQuantity, 7);
                statement.bindText(8, promo.status);
                statement.bindText(9, promo.code);
                statement.bindLong(promo.used, 10);
                statement.bindLong(promo.discount, 11);
                statement.bindLong(promo.displayed, 12);
                statement.bindText(13, promo.periodFixed);
                // Days of week are written as JSON text at the last placeholder, 14, closing the
                // promo column list.
                statement.bindText(14, JsonCodec.encodeStrings(promo.daysOfWeek));
                return;
            }
        }
    }
}
