package app.cache.dao

import app.cache.entities.DbOrderEntity
import app.model.OrderStatus
import java.util.concurrent.Callable

/**
 * The order DAO's write tasks, run by OrderDaoImpl.runInTransaction (app.cache.tasks.CacheTask holds
 * the same tasks merged with unrelated code; the order repository calls this class). kind 23
 * marks the order [argument] as cancelled, 24 stores a list of orders, 25 an array of them; an
 * order already stored is updated. Kind 20 (owner CategoryDao) stores a list of menu promotions. Kind 28 (owner BusinessRelationDao) stores a business's review size. Kind 10 (owner BasketDao) stores a basket item's options. Kind 19 (owner OptionDao) stores a menu.
 * Kinds 8 and 9 (owner PerkRelationDao) delete a user's awards and store a list of awards.
 */
class CacheTask(private val owner: Any, private val kind: Int, private val argument: Any?) : Callable<Unit> {
    constructor(owner: OrderDaoImpl, orderId: String) : this(owner, 23, orderId)

    override fun call() {
        // The order kinds' owner (kind 28's is the business DAO).
        val dao by lazy { owner as OrderDaoImpl }
        when (kind) {
            23 -> {
                val statement = dao.deleteAdapter.acquire()
                statement.bindString(1, OrderDaoImpl.orderStatusToString(OrderStatus.Cancelled))
                statement.bindString(2, argument as String)
                try {
                    dao.database.runInTransaction { statement.executeUpdateDelete() }
                } finally {
                    dao.deleteAdapter.release(statement)
                }
            }
            24 -> dao.database.runInTransaction { dao.orderInsertAdapter.replaceAll(argument as List<*>) }
            25 -> dao.database.runInTransaction { dao.orderInsertAdapter.upsert((argument as Array<*>).map { it as DbOrderEntity }) }
            20 -> (owner as CategoryDao).db.runInTransaction { owner.categoryUpsert.replaceAll(argument as List<*>) }
            10 -> (owner as BasketDao).database.runInTransaction { owner.basketItemInsertAdapter.insertAll(argument as List<*>) }
            19 -> (owner as OptionDao).database.runInTransaction { owner.optionsStore.upsert(argument) }
            8 -> (owner as PerkRelationDao).db.runInTransaction {
                val statement = owner.merchantQuery.acquire()
                statement.bindString(1, argument as String)
                try {
                    statement.executeUpdateDelete()
                } finally {
                    owner.merchantQuery.release(statement)
                }
            }
            9 -> (owner as PerkRelationDao).db.runInTransaction { owner.perkQuery.replaceAll(argument as List<*>) }
            28 -> (owner as BusinessRelationDao).database.runInTransaction { owner.reviewsFlow.upsert(argument) }
            else -> throw IllegalArgumentException("not an order task: $kind")
        }
    }
}
