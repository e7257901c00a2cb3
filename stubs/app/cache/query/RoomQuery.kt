// Stand-in for Room's LimitOffsetPagingSource (androidx.room:room-paging is not served here) under
// the name the compiled DAO queries extend (app.cache.query.RoomQuery): pages the rows of a query by
// LIMIT/OFFSET, each page read by convertRows, and invalidates itself when one of its tables changes.
package app.cache.query

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class RoomQuery<Value : Any>(
    private val sourceQuery: SupportSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {
    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }
    private val registered = AtomicBoolean(false)

    /** The rows of one page, read from the cursor over that page. */
    abstract fun convertRows(cursor: Cursor): List<Value>

    override val jumpingSupported: Boolean get() = true

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> = withContext(Dispatchers.IO) {
        if (registered.compareAndSet(false, true)) {
            db.invalidationTracker.addObserver(observer)
            registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
        }
        val itemCount = db.query(withArgs("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )")).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        val key = params.key ?: 0
        val limit = if (params is LoadParams.Prepend && key < params.loadSize) key else params.loadSize
        val offset = when (params) {
            is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= itemCount) maxOf(0, itemCount - params.loadSize) else key
        }
        val rows = db.query(withArgs("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", limit, offset)).use { convertRows(it) }
        if (invalid) return@withContext LoadResult.Invalid()
        val next = offset + rows.size
        LoadResult.Page(
            data = rows,
            prevKey = if (offset <= 0 || rows.isEmpty()) null else offset,
            nextKey = if (rows.isEmpty() || rows.size < limit || next >= itemCount) null else next,
            itemsBefore = offset,
            itemsAfter = maxOf(0, itemCount - next),
        )
    }

    /** [sql] bound with the source query's arguments, then [extra] after them. */
    private fun withArgs(sql: String, vararg extra: Int) = object : SupportSQLiteQuery {
        override val sql = sql
        override val argCount = sourceQuery.argCount + extra.size

        override fun bindTo(statement: SupportSQLiteProgram) {
            sourceQuery.bindTo(statement)
            extra.forEachIndexed { i, value -> statement.bindLong(sourceQuery.argCount + i + 1, value.toLong()) }
        }
    }
}
