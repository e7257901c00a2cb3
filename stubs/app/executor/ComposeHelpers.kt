// Thin adapter: ComposeHelpers.synchronizedLazy is the humanized name of kotlin's lazy(initializer)
// (a SynchronizedLazyImpl), called from Java; rawQueryCopyingWindow is Room's DBUtil.query as the
// compiled DAO callables call it (their app.db.util.ComposeHelpers is a merged bag that stays out).
package app.executor

object ComposeHelpers {
    @JvmStatic
    fun rawQueryCopyingWindow(db: androidx.room.RoomDatabase, query: androidx.sqlite.db.SupportSQLiteQuery, maybeCopy: Boolean): android.database.Cursor =
        androidx.room.util.query(db, query, maybeCopy, null)

    @JvmStatic
    fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
}
