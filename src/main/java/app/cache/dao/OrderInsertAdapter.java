/*
 * Turns a DbOrderEntity into one row of the orders table: createQuery gives a 25-placeholder
 * INSERT, and bind fills the placeholders from the entity in the same column order. insertKind
 * picks between INSERT OR ABORT and plain INSERT, and both kinds bind identically. Enum fields are
 * stored as text through OrderDaoImpl's converters, and the list and object fields are stored as
 * text produced by JsonCodec.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.cache.entities.DbOrderEntity;
import app.model.OrderType;
import app.callbacks.EntityInsertionAdapter;
import sql.SqlStatement;

public final class OrderInsertAdapter extends EntityInsertionAdapter {
    /**
     * 0 selects INSERT OR ABORT and anything else plain INSERT. SQLite's default conflict
     * resolution is also ABORT, so a duplicate key fails the same way in both.
     */
    public final int insertKind;
    /**
     * Passed to orderTypeToString, which takes the DAO as its first argument.
     */
    public final OrderDaoImpl dao;

    public OrderInsertAdapter(OrderDaoImpl orderDaoImpl, PlacesDb_Impl placesDb_Impl, int insertKind) {
        super(placesDb_Impl);
        this.insertKind = insertKind;
        this.dao = orderDaoImpl;
    }

    /**
     * Both statements list the same 25 columns in the same order; only the conflict clause
     * differs.
     */
    @Override
    public final String createQuery() {
        switch (this.insertKind) {
            case 0:
                // Unlike the availability insert, id is bound exactly as given, with no nullif
                // mapping.
                return "INSERT OR ABORT INTO `orders` (`id`,`user_id`,`user_name`,`business_id`,`merchant_id`,`order_no`,`type`,`number`,`status`,`currency_code`,`subtotal`,`total`,`timeslot`,`created_at`,`updated_at`,`items`,`adjustments`,`payments`,`source`,`delivery_address`,`basket_notes`,`phone`,`email`,`comment`,`deliveryNotes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `orders` (`id`,`user_id`,`user_name`,`business_id`,`merchant_id`,`order_no`,`type`,`number`,`status`,`currency_code`,`subtotal`,`total`,`timeslot`,`created_at`,`updated_at`,`items`,`adjustments`,`payments`,`source`,`delivery_address`,`basket_notes`,`phone`,`email`,`comment`,`deliveryNotes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    // bindLong takes the value first and the parameter index second.
    @Override
    public final void bind(SqlStatement sqlStatement, Object obj) {
        // The placeholder number for each value must match its position in the column list above,
        // e.g. position 9 is status and 13 is timeslot. Inserting a column shifts every later
        // index in both branches.
        switch (this.insertKind) {
            case 0:
                DbOrderEntity dbOrderEntity = (DbOrderEntity) obj;
                // String fields are bound with no null check, unlike the nullable Integer columns
                // of the availability adapter.
                sqlStatement.bindString(1, dbOrderEntity.id);
                sqlStatement.bindString(2, dbOrderEntity.userId);
                sqlStatement.bindString(3, dbOrderEntity.userName);
                sqlStatement.bindString(4, dbOrderEntity.businessId);
                sqlStatement.bindString(5, dbOrderEntity.merchantId);
                sqlStatement.bindLong(dbOrderEntity.orderNo, 6);
                OrderType type = dbOrderEntity.type;
                // Type and status are written as names, e.g. OrderType ordinal 1 as "PickUp", so
                // the stored text follows the converters in OrderDaoImpl.
                sqlStatement.bindString(7, OrderDaoImpl.orderTypeToString(this.dao, type));
                sqlStatement.bindLong(dbOrderEntity.number, 8);
                sqlStatement.bindString(9, OrderDaoImpl.orderStatusToString(dbOrderEntity.status));
                sqlStatement.bindString(10, dbOrderEntity.currencyCode);
                // subtotal and total are stored as integers, and no conversion happens here.
                sqlStatement.bindLong(dbOrderEntity.subtotal, 11);
                sqlStatement.bindLong(dbOrderEntity.total, 12);
                // Timeslot, items, adjustments and payments are each serialized to a single text
                // column by a JsonCodec method.
                sqlStatement.bindString(13, JsonCodec.encodeObject(dbOrderEntity.timeslot));
                sqlStatement.bindString(14, dbOrderEntity.createdAt);
                sqlStatement.bindString(15, dbOrderEntity.updatedAt);
                sqlStatement.bindString(16, JsonCodec.encodeEvents(dbOrderEntity.items));
                sqlStatement.bindString(17, JsonCodec.encodeAddresses(dbOrderEntity.adjustments));
                sqlStatement.bindString(18, JsonCodec.encodeWidgets(dbOrderEntity.payments));
                sqlStatement.bindString(19, dbOrderEntity.source);
                sqlStatement.bindString(20, dbOrderEntity.deliveryAddress);
                sqlStatement.bindString(21, dbOrderEntity.basketNotes);
                sqlStatement.bindString(22, dbOrderEntity.phone);
                sqlStatement.bindString(23, dbOrderEntity.email);
                sqlStatement.bindString(24, dbOrderEntity.comment);
                sqlStatement.bindString(25, dbOrderEntity.deliveryNotes);
                return;
            // The default branch repeats the kind-0 binding line for line; only the statement text
            // differs between kinds.
            default:
                DbOrderEntity dbOrderEntity2 = (DbOrderEntity) obj;
                sqlStatement.bindString(1, dbOrderEntity2.id);
                sqlStatement.bindString(2, dbOrderEntity2.userId);
                sqlStatement.bindString(3, dbOrderEntity2.userName);
                sqlStatement.bindString(4, dbOrderEntity2.businessId);
                sqlStatement.bindString(5, dbOrderEntity2.merchantId);
                sqlStatement.bindLong(dbOrderEntity2.orderNo, 6);
                OrderType type2 = dbOrderEntity2.type;
                sqlStatement.bindString(7, OrderDaoImpl.orderTypeToString(this.dao, type2));
                sqlStatement.bindLong(dbOrderEntity2.number, 8);
                sqlStatement.bindString(9, OrderDaoImpl.orderStatusToString(dbOrderEntity2.status));
                sqlStatement.bindString(10, dbOrderEntity2.currencyCode);
                sqlStatement.bindLong(dbOrderEntity2.subtotal, 11);
                sqlStatement.bindLong(dbOrderEntity2.total, 12);
                sqlStatement.bindString(13, JsonCodec.encodeObject(dbOrderEntity2.timeslot));
                sqlStatement.bindString(14, dbOrderEntity2.createdAt);
                sqlStatement.bindString(15, dbOrderEntity2.updatedAt);
                sqlStatement.bindString(16, JsonCodec.encodeEvents(dbOrderEntity2.items));
                sqlStatement.bindString(17, JsonCodec.encodeAddresses(dbOrderEntity2.adjustments));
                sqlStatement.bindString(18, JsonCodec.encodeWidgets(dbOrderEntity2.payments));
                sqlStatement.bindString(19, dbOrderEntity2.source);
                sqlStatement.bindString(20, dbOrderEntity2.deliveryAddress);
                sqlStatement.bindString(21, dbOrderEntity2.basketNotes);
                sqlStatement.bindString(22, dbOrderEntity2.phone);
                sqlStatement.bindString(23, dbOrderEntity2.email);
                sqlStatement.bindString(24, dbOrderEntity2.comment);
                sqlStatement.bindString(25, dbOrderEntity2.deliveryNotes);
                return;
        }
    }
}
