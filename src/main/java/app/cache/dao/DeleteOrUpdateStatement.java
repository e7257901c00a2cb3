/*
 * Maps an integer index, fixed at construction, to the SQL text of one delete or update statement
 * over the cached tables, with every value left as a ? placeholder. createSql reads the stored
 * index, so one instance always yields the same statement. The database is handed straight to the
 * SqlStatementCache superclass.
 */
package app.cache.dao;

import app.callbacks.SqlStatementCache;

import com.jalbenia.tech.cache.room.PlacesDb;

public final class DeleteOrUpdateStatement extends SqlStatementCache {
    /**
     * Chooses the statement. Values 0 to 28 each select their own case, and every other value,
     * including 29 and negatives, falls to the default.
     */
    public final int caseIndex;

    public DeleteOrUpdateStatement(PlacesDb placesDb, int i) {
        super(placesDb);
        this.caseIndex = i;
    }

    @Override // app.callbacks.SqlStatementCache
    public final String createSql() {
        // Each case returns at once, so no case falls through into the next.
        switch (this.caseIndex) {
            case 0:
                return "DELETE FROM address_details WHERE user_id =? AND location_id =?";
            case 1:
                // The new record_time is the first placeholder and the three key values follow it.
                // The caller binds the time at position 1 and user_id, lat and lng at 2 to 4.
                return "UPDATE addresses SET record_time =? WHERE user_id =? AND lat =? AND lng =?";
            case 2:
                return "DELETE FROM addresses WHERE user_id =? AND lat =? AND lng =?";
            case 3:
                return "DELETE FROM availabilities WHERE parent_id =?";
            case 4:
                return "DELETE FROM awards WHERE user_id =?";
            case 5:
                return "DELETE FROM baskets WHERE basket_id =?";
            case 6:
                // Removes the basket only when its order_fun differs from the bound value. A
                // basket whose order_fun equals that value is kept.
                return "DELETE FROM baskets WHERE basket_id =? AND order_fun != ?";
            case 7:
                return "UPDATE baskets SET allergies =?, cooking_requests =? WHERE user_id =? AND basket_id =?";
            case 8:
                return "UPDATE basket_items SET amount =? WHERE internal_id =?";
            case 9:
                return "DELETE FROM basket_items WHERE internal_id =?";
            case 10:
                return "DELETE FROM active_filter_options WHERE user_id =? AND feature_type =? AND type =?";
            case 11:
                // Returns the same text as index 10, so either index produces the same delete.
                return "DELETE FROM active_filter_options WHERE user_id =? AND feature_type =? AND type =?";
            case 12:
                return "DELETE FROM active_filter_options WHERE user_id =?";
            case 13:
                return "DELETE FROM cross_ref_food_and_category WHERE menu_id =?";
            case 14:
                return "DELETE FROM menus WHERE id =?";
            case 15:
                // Same text as index 3.
                return "DELETE FROM availabilities WHERE parent_id =?";
            case 16:
                return "DELETE FROM menu_promotions WHERE business_id =? AND merchant_id =?";
            case 17:
                return "UPDATE orders SET status =? WHERE id =?";
            case 18:
                return "DELETE FROM perk_activations_table WHERE user_id =? AND award_id =? AND perk_id =?";
            case 19:
                return "DELETE FROM filter_options WHERE feature_type =? AND location_id =?";
            case 20:
                return "DELETE FROM cross_ref_paged_businesses WHERE feature_type =? AND lat_lng_id =?";
            case 21:
                return "DELETE FROM events WHERE business_id =?";
            case 22:
                return "DELETE FROM articles WHERE business_id =?";
            case 23:
                return "DELETE FROM reviews WHERE business_id =?";
            case 24:
                return "DELETE FROM remote_keys WHERE feature_type =? AND lat_lng_id =?";
            case 25:
                return "DELETE FROM sort_options WHERE user_id =? AND feature_type =?";
            case 26:
                return "DELETE FROM users_cashback WHERE user_id =?";
            case 27:
                return "DELETE FROM selected_preferences WHERE user_id =?";
            case 28:
                return "DELETE FROM selected_preferences WHERE user_id =? AND id =?";
            default:
                // Reached by index 29 and by any index outside 0 to 28, such as -1 or 30. An
                // unexpected index still yields this statement rather than an error.
                return "DELETE FROM selected_preferences WHERE user_id =? AND type =?";
        }
    }
}
