/*
 * Serves two different INSERT statements from one adapter class, chosen by kind: 0 writes a basket
 * row and any other value writes an active filter option row. e() returns the SQL for the chosen
 * kind and u() binds the entity's fields to its placeholders, so both switches must agree on the
 * kind and on the column order.
 */
package app.cache.dao;

import app.basket4.DbBasketEntity;
import app.cache.entities.DbActiveFilterOptionEntity;
import app.model.OrderType;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

public final class CacheInsertAdapter extends J3.o_2 {

    /**
     * Held as Object and cast to BasketDao only on the basket path, where it supplies the
     * order-type conversion; the filter path never reads it.
     */
    public final Object dao;
    public final int kind;

    public CacheInsertAdapter(Object dao, PlacesDb_Impl placesDb_Impl, int kind) {
        super(placesDb_Impl);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String e() {
        // Only 0 is tested, so every other kind, for example 1 or 7, yields the filter-option
        // statement.
        switch (kind) {
            case 0:
                return "INSERT INTO `baskets` (`user_id`,`basket_id`,`merchant_id`,`currency_code`,`order_fun`,`updated_at`,`calculated_at`,`subtotal`,`total`,`adjustments`,`awards`,`allergies`,`cooking_requests`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `active_filter_options` (`id`,`user_id`,`type`,`feature_type`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void u(P3.i_2 statement, Object entity) {
        switch (this.kind) {
            case 0:
                DbBasketEntity entity2 = (DbBasketEntity) entity;
                statement.j(1, entity2.getUserId());
                statement.j(2, entity2.getBasketId());
                statement.j(3, entity2.getMerchantId());
                statement.j(4, entity2.getCurrencyCode());
                // The order function is turned into a string through BasketDao; if dao is not a
                // BasketDao the cast throws ClassCastException.
                OrderType orderFunction = entity2.getOrderFunction();
                BasketDao basketDao = (BasketDao) this.dao;
                statement.j(5, BasketDao.orderTypeToString(basketDao, orderFunction));
                statement.u(entity2.updatedAt, 6);
                statement.u(entity2.calculatedAt, 7);
                // subtotal and total are nullable Integers: null takes the n path with the slot
                // alone, while any other value is unboxed and passed to u.
                Integer subtotal = entity2.subtotal;
                if (subtotal == null) {
                    statement.n(8);
                } else {
                    statement.u(subtotal.intValue(), 8);
                }
                Integer total = entity2.total;
                if (total == null) {
                    statement.n(9);
                } else {
                    statement.u(total.intValue(), 9);
                }
                // adjustments and awards are stored as text produced by JsonCodec static encoders.
                statement.j(10, JsonCodec.encodeCards(entity2.adjustments));
                statement.j(11, JsonCodec.encodeFilters(entity2.awards));
                statement.j(12, entity2.allergies);
                statement.j(13, entity2.cookingRequests);
                break;
            default:
                DbActiveFilterOptionEntity filterOption = (DbActiveFilterOptionEntity) entity;
                statement.j(1, filterOption.id);
                statement.j(2, filterOption.userId);
                // Both enum-like fields are converted by static PlaceFilterDao helpers before
                // binding.
                statement.j(3, PlaceFilterDao.filterToString(filterOption.type));
                statement.j(4, PlaceFilterDao.nearbyTypeToString(filterOption.featureType));
                break;
        }
    }
}
