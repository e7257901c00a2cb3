/*
 * Holds the orders database handle and the statement helpers built from it, and converts order
 * enums to and from the text stored in the orders table. The status converters form a pair:
 * orderStatusToString writes one of nine names that parseOrderStatus reads back to the same
 * constant.
 */
package app.cache.dao;

import com.google.android.gms.internal.measurement.F1_2;
import com.jalbenia.tech.cache.room.PlacesDb;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.model.OrderStatus;
import app.model.OrderType;

public final class OrderDaoImpl extends OrderQueries {
    public final PlacesDb_Impl database;
    public final DeleteOrUpdateStatement deleteAdapter;
    public final F1_2 orderInsertAdapter;

    public OrderDaoImpl(PlacesDb_Impl placesDb_Impl) {
        this.database = placesDb_Impl;
        new OrderInsertAdapter(this, placesDb_Impl, 0);
        this.deleteAdapter = new DeleteOrUpdateStatement(placesDb_Impl, 17);
        this.orderInsertAdapter = new F1_2(new OrderInsertAdapter(this, placesDb_Impl, 1), 14, new EntityUpdateAdapter2(this, placesDb_Impl, 7));
    }

    /**
     * Exposes the database field to callers outside this class, typed as PlacesDb.
     */
    public static PlacesDb getDatabase(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.database;
    }

    /**
     * Matching is exact and case-sensitive, so e.g. "cooking" throws IllegalArgumentException
     * rather than yielding Cooking. A null string throws NullPointerException from equals.
     */
    public static OrderStatus parseOrderStatus(OrderDaoImpl orderDaoImpl, String str) {
        if (str.equals("Cancelled")) {
            return OrderStatus.Cancelled;
        }
        if (str.equals("Cooking")) {
            return OrderStatus.Cooking;
        }
        if (str.equals("Archived")) {
            return OrderStatus.Archived;
        }
        if (str.equals("OrderGiven")) {
            return OrderStatus.OrderGiven;
        }
        if (str.equals("AwaitingPayment")) {
            return OrderStatus.AwaitingPayment;
        }
        if (str.equals("Na")) {
            return OrderStatus.Na;
        }
        if (str.equals("Ready")) {
            return OrderStatus.Ready;
        }
        if (str.equals("NewOrders")) {
            return OrderStatus.NewOrders;
        }
        if (str.equals("OnTheWay")) {
            return OrderStatus.OnTheWay;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    /**
     * Maps by ordinal, so the strings depend on the declaration order of OrderStatus: ordinal 2
     * gives "Cooking". Reordering the enum would silently change what is written for existing
     * constants.
     */
    public static String orderStatusToString(OrderStatus orderStatus) {
        switch (orderStatus.ordinal()) {
            case 0:
                return "AwaitingPayment";
            case 1:
                return "NewOrders";
            case 2:
                return "Cooking";
            case 3:
                return "OnTheWay";
            case 4:
                return "Ready";
            case 5:
                return "OrderGiven";
            case 6:
                return "Cancelled";
            case 7:
                return "Archived";
            case 8:
                return "Na";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + orderStatus);
        }
    }

    /**
     * Ordinals 0, 1 and 2 give EatIn, PickUp and Delivery, and any constant beyond those throws
     * IllegalArgumentException.
     */
    public static String orderTypeToString(OrderDaoImpl orderDaoImpl, OrderType orderType) {
        int ordinal = orderType.ordinal();
        if (ordinal == 0) {
            return "EatIn";
        }
        if (ordinal == 1) {
            return "PickUp";
        }
        if (ordinal == 2) {
            return "Delivery";
        }
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + orderType);
    }
}
