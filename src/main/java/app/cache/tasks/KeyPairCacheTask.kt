package app.cache.tasks

import app.cache.dao.CategoryDao
import java.util.concurrent.Callable

/**
 * CategoryDao's delete of the menu promotions stored under a key pair (its categoryStatement:
 * business id [firstKey], merchant id [secondKey]), run by ComposeUiUtils.runInTransaction before the
 * new promotions are written. [kind] is the compiled task's case number (2 is this delete).
 */
class KeyPairCacheTask(private val dao: CategoryDao, private val firstKey: String, private val secondKey: String, private val kind: Int) : Callable<Unit> {
    override fun call() {
        val statement = dao.categoryStatement.acquire()
        statement.bindString(1, firstKey)
        statement.bindString(2, secondKey)
        try {
            dao.db.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            dao.categoryStatement.release(statement)
        }
    }
}
