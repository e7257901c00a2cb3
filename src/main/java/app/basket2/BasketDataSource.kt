/*
 * Builds a live basket query for one user and one basket id and wraps it in a BasketFlow. Both ids
 * are bound into a prepared statement. The query is re-evaluated inside a transaction whenever the
 * food, option, item or basket tables change.
 */
package app.basket2

import app.cache.dao.MultiQueryCallable
import app.ui.compose4.ComposeUiUtils
import app.ui5.AppUiUtils
import app.basket3.BasketRepository

class BasketDataSource(private val database: BasketRepository) {

    fun getBasket(userId: String, businessId: String): BasketFlow {
        val dao = database.database
        val statement = "SELECT * FROM baskets WHERE user_id =? AND basket_id =?"
        val tables = arrayOf("food", "food_options", "basket_item_options", "basket_items", "baskets")

        // The query is re-run whenever one of these tables changes.
        val basketFlow = ComposeUiUtils.createTableFlow(
            database = dao.database,
            inTransaction = true,
            tableNames = tables,
            callable = MultiQueryCallable(dao, AppUiUtils.obtainQuery(2, statement).apply {
                // Binding positions follow the placeholder order: userId fills user_id and
                // businessId fills basket_id.
                bindString(1, userId)
                bindString(2, businessId)
            }, 3)
        )

        return BasketFlow(basketFlow, kind = 6)
    }
}
