/*
 * Serves five UPDATE statements from one adapter class, chosen by kind: 0 promos, 1 articles, 2
 * events, 3 paged-business cross references, and any other value businesses. Each statement sets
 * every column, key columns included, and then filters on the key in WHERE, so u() binds each
 * field once in column order and then binds the key values again in the trailing slots. Because
 * the SET and WHERE keys come from the same entity, a matched row keeps its key. Booleans are
 * stored as 1 or 0, and list or structured fields go through JsonCodec static encoders first.
 */
package app.cache.dao;

import app.cache.entities.ArticleEntity;
import app.cache.entities.CrossRefPagedBusinesses;
import app.cache.entities.DbBusinessEntity;
import app.cache.entities.DbPromoEntity;
import app.cache.entities.EventEntity;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import java.util.List;

public final class CacheUpdateAdapter extends J3.o_2 {

    /**
     * Supplies discountTypeToString for the promo category column.
     */
    public final BusinessRelationDao repo;
    public final int kind;

    public CacheUpdateAdapter(BusinessRelationDao dao, PlacesDb_Impl placesDb_Impl, int kind) {
        super(placesDb_Impl);
        this.kind = kind;
        this.repo = dao;
    }

    @Override
    public final String e() {

        // Cases 0 to 3 are explicit; every other kind, negatives included, returns the businesses
        // statement.
        switch (this.kind) {
            case 0:
                // Promos are matched by id and business_id together, giving 16 placeholders: 14
                // for SET, then 15 and 16 for WHERE.
                return "UPDATE `promos` SET `id` = ?,`business_id` = ?,`emoji_prize` = ?,`category` = ?,`goal_count` = ?,`bonus_product` = ?,`bonus_quantity` = ?,`status` = ?,`code` = ?,`used` = ?,`discount` = ?,`displayed` = ?,`period_fixed` = ?,`days_of_week` = ? WHERE `id` = ? AND `business_id` = ?";
            case 1:
                return "UPDATE `articles` SET `id` = ?,`business_id` = ?,`title` = ?,`description` = ?,`media_links` = ?,`hidden` = ?,`created_at` = ? WHERE `id` = ? AND `business_id` = ?";
            case 2:
                // Every column name is backquoted, which also keeps `from` and `to` from being
                // read as SQL keywords.
                return "UPDATE `events` SET `id` = ?,`business_id` = ?,`title` = ?,`description` = ?,`from` = ?,`to` = ?,`price` = ?,`media_links` = ?,`attendee_count` = ? WHERE `id` = ? AND `business_id` = ?";
            case 3:
                // The cross reference is matched on id alone, giving 5 placeholders.
                return "UPDATE `cross_ref_paged_businesses` SET `id` = ?,`lat_lng_id` = ?,`feature_type` = ?,`business_id` = ? WHERE `id` = ?";
            default:
                // 58 SET columns plus business_id and merchant in WHERE give 60 placeholders.
                return "UPDATE `businesses` SET `business_id` = ?,`creator_user` = ?,`name` = ?,`merchant` = ?,`short_link` = ?,`categories` = ?,`bio` = ?,`price_level` = ?,`featured_image` = ?,`logo_image` = ?,`media_links` = ?,`services` = ?,`menu_setting_show_photo` = ?,`menu_setting_price_type` = ?,`menu_setting_discount_percentage` = ?,`timezone` = ?,`location_type` = ?,`location_coordinates` = ?,`address` = ?,`place_index` = ?,`website` = ?,`phone` = ?,`additionalPhone` = ?,`enabled_sms_integration` = ?,`chat_link` = ?,`instagram` = ?,`facebook` = ?,`youtube` = ?,`stripe_region` = ?,`currency_code` = ?,`currency_symbol` = ?,`rating` = ?,`rating_signals` = ?,`menu_type` = ?,`menu_web_link` = ?,`pdf_menu_url` = ?,`benefit_promo_offers` = ?,`benefit_cashless_payments` = ?,`benefit_pre_order` = ?,`order_fun_eat_in` = ?,`order_fun_pick_up` = ?,`order_fun_delivery` = ?,`order_count` = ?,`approved` = ?,`premium` = ?,`partner` = ?,`enabled` = ?,`created_at` = ?,`updated_at` = ?,`sid` = ?,`ordering_paused` = ?,`can_order` = ?,`media` = ?,`reviews_count` = ?,`last_active` = ?,`country_code` = ?,`country_name` = ?,`external_services` = ? WHERE `business_id` = ? AND `merchant` = ?";
        }
    }

    @Override
    public final void u(P3.i_2 statement, Object object) {
        // Slot numbers here must line up with the column order of the statement e() returns for
        // the same kind; a shifted slot would write a value into the neighbouring column.
        switch (this.kind) {
            case 0:
                DbPromoEntity entity = (DbPromoEntity) object;
                statement.j(1, entity.id);
                statement.j(2, entity.businessId);
                statement.j(3, entity.emojiPrize);
                // The category goes through the repo's converter instead of being bound as it is.
                statement.j(4, BusinessRelationDao.discountTypeToString(this.repo, entity.category));
                statement.u(entity.goalCount, 5);
                statement.j(6, entity.bonusProduct);
                long j = entity.bonusQuantity;
                statement.u(j, 7);
                statement.j(8, entity.status);
                statement.j(9, entity.code);
                statement.u(entity.used, 10);
                statement.u(entity.discount, 11);
                statement.u(entity.displayed, 12);
                statement.j(13, entity.periodFixed);
                // daysOfWeek is written as text from JsonCodec.encodeStrings.
                statement.j(14, JsonCodec.encodeStrings(entity.daysOfWeek));
                // Slots 15 and 16 repeat id and businessId for the WHERE clause.
                statement.j(15, entity.id);
                statement.j(16, entity.businessId);
                break;
            case 1:
                ArticleEntity entity2 = (ArticleEntity) object;
                statement.j(1, entity2.id);
                statement.j(2, entity2.businessId);
                statement.j(3, entity2.title);
                statement.j(4, entity2.description);
                JsonCodec jsonCodec = this.repo.converters;
                statement.j(5, JsonCodec.encodeStrings(entity2.mediaLinks));
                // The hidden flag is written as 1L for true and 0L for false.
                statement.u(entity2.hidden ? 1L : 0L, 6);
                statement.j(7, entity2.createdAt);
                statement.j(8, entity2.id);
                statement.j(9, entity2.businessId);
                break;
            case 2:
                EventEntity entity3 = (EventEntity) object;
                statement.j(1, entity3.id);
                statement.j(2, entity3.businessId);
                statement.j(3, entity3.title);
                statement.j(4, entity3.description);
                statement.j(5, entity3.from);
                statement.j(6, entity3.to);
                statement.u(entity3.price, 7);
                JsonCodec jsonCodec2 = this.repo.converters;
                // mediaLinks is encoded the same way as for articles and businesses.
                statement.j(8, JsonCodec.encodeStrings(entity3.mediaLinks));
                statement.u(entity3.attendeeCount, 9);
                // Slots 10 and 11 repeat the key for the WHERE clause.
                statement.j(10, entity3.id);
                statement.j(11, entity3.businessId);
                break;
            case 3:
                CrossRefPagedBusinesses entity4 = (CrossRefPagedBusinesses) object;
                // The numeric id fills both slot 1 and the WHERE slot 5.
                statement.u(entity4.id, 1);
                statement.j(2, entity4.latLngId);
                // featureType is converted by the static one-argument orderTypeToString of
                // BusinessRelationDao.
                statement.j(3, BusinessRelationDao.orderTypeToString(entity4.featureType));
                statement.j(4, entity4.businessId);
                statement.u(entity4.id, 5);
                break;
            default:
                DbBusinessEntity entity5 = (DbBusinessEntity) object;
                statement.j(1, entity5.id);
                statement.j(2, entity5.creatorUser);
                statement.j(3, entity5.name);
                // merchant is kept in a local because it is bound twice: at slot 4 and again at
                // slot 60 in WHERE.
                String merchant = entity5.merchant;
                statement.j(4, merchant);
                statement.j(5, entity5.shortLink);
                JsonCodec jsonCodec3 = this.repo.converters;
                statement.j(6, JsonCodec.encodeStrings(entity5.categories));
                statement.j(7, entity5.bio);
                statement.u(entity5.priceLevel, 8);
                statement.j(9, entity5.featuredImage);
                statement.j(10, entity5.logoImage);
                statement.j(11, JsonCodec.encodeStrings(entity5.mediaLinks));
                statement.j(12, JsonCodec.encodeStrings(entity5.services));
                // Every boolean column in this row, from menu_setting_show_photo through
                // can_order, is written as 1L or 0L.
                statement.u(entity5.menuSettingShowPhoto ? 1L : 0L, 13);
                statement.j(14, entity5.menuSettingPriceType);
                statement.u(entity5.menuSettingDiscountPercentage, 15);
                statement.j(16, entity5.timezone);
                statement.j(17, entity5.locationType);
                List locationCoordinates = entity5.locationCoordinates;
                // The coordinate list is encoded to text by JsonCodec.encodeCoordinates.
                statement.j(18, JsonCodec.encodeCoordinates(locationCoordinates));
                statement.j(19, entity5.address);
                statement.u(entity5.placeIndex, 20);
                statement.j(21, entity5.website);
                statement.j(22, entity5.phone);
                statement.j(23, entity5.additionalPhone);
                statement.u(entity5.enabledSmsIntegration ? 1L : 0L, 24);
                statement.j(25, entity5.chatLink);
                statement.j(26, entity5.instagram);
                statement.j(27, entity5.facebook);
                statement.j(28, entity5.youtube);
                statement.j(29, entity5.stripeRegion);
                statement.j(30, entity5.currencyCode);
                statement.j(31, entity5.currencySymbol);
                // rating and ratingSignals are the only values in this adapter passed through o.
                statement.o(32, entity5.rating);
                statement.o(33, entity5.ratingSignals);
                statement.j(34, entity5.menuType);
                statement.j(35, entity5.menuWebLink);
                statement.j(36, entity5.pdfMenuUrl);
                statement.u(entity5.benefitPromoOffers ? 1L : 0L, 37);
                statement.u(entity5.benefitCashlessPayments ? 1L : 0L, 38);
                statement.u(entity5.benefitPreOrder ? 1L : 0L, 39);
                statement.u(entity5.orderFunEatIn ? 1L : 0L, 40);
                statement.u(entity5.orderFunPickUp ? 1L : 0L, 41);
                statement.u(entity5.orderFunDelivery ? 1L : 0L, 42);
                statement.u(entity5.orderCount, 43);
                statement.u(entity5.approved ? 1L : 0L, 44);
                statement.u(entity5.premium ? 1L : 0L, 45);
                statement.u(entity5.partner ? 1L : 0L, 46);
                statement.u(entity5.enabled ? 1L : 0L, 47);
                statement.j(48, entity5.createdAt);
                statement.j(49, entity5.updatedAt);
                statement.u(entity5.sid, 50);
                statement.u(entity5.orderingPaused ? 1L : 0L, 51);
                statement.u(entity5.canOrder ? 1L : 0L, 52);
                statement.j(53, entity5.media);
                statement.u(entity5.reviewsCount, 54);
                // lastActive is a nullable Long: null goes to n(55), while any other value is
                // passed to u for slot 55.
                Long lastActive = entity5.lastActive;
                if (lastActive == null) {
                    statement.n(55);
                } else {
                    statement.u(lastActive, 55);
                }
                statement.j(56, entity5.countryCode);
                statement.j(57, entity5.countryName);
                // externalServices is encoded by its own JsonCodec method.
                statement.j(58, JsonCodec.encodeExternalServices(entity5.externalServices));
                // Slots 59 and 60 repeat business_id and merchant for the WHERE clause, and slot
                // 60 reuses the merchant local from slot 4.
                statement.j(59, entity5.id);
                statement.j(60, merchant);
                break;
        }
    }
}
