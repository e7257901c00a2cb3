package app.cache.dao

import androidx.room.CoroutinesRoom
import app.cache.entities.DbOrderEntity
import app.callbacks.RoomSQLiteQuery
import app.model.OrderStatus
import com.jalbenia.tech.cache.room.PlacesDb
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The queries of the order DAO (OrderDaoImpl extends this class and holds its statements and
 * adapters): the members OrderRepository calls, against the `orders` table.
 */
abstract class OrderQueries : ScreenUtils() {
    private val dao: OrderDaoImpl get() = this as OrderDaoImpl

    /** Runs one of the order DAO's write tasks (CacheTask) in a transaction of the database. */
    suspend fun <T> runInTransaction(task: Callable<T>): T =
        CoroutinesRoom.execute(dao.database, true) { dao.database.runInTransaction(task) }

    /** The stored order with this id, again after each change to the orders; null while none is stored. */
    fun observeOrder(orderId: String): Flow<DbOrderEntity?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM orders WHERE id = ?", 1)
        query.bindString(1, orderId)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("orders"), OrderQuery(dao, query, 0) as Callable<DbOrderEntity?>)
    }

    companion object {
        /** The names under which the compiled order query reaches the DAO's database and status converter. */
        @JvmStatic
        fun databaseOf(dao: OrderDaoImpl): PlacesDb = dao.database

        @JvmStatic
        fun toOrderStatus(dao: OrderDaoImpl, value: String): OrderStatus = OrderDaoImpl.parseOrderStatus(dao, value)
    }
}
