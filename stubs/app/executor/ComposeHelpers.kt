// Thin adapter: ComposeHelpers.synchronizedLazy is the humanized name of kotlin's lazy(initializer)
// (a SynchronizedLazyImpl), called from Java; setSystemBarsAppearance sets the window's light system bars; rawQueryCopyingWindow is Room's DBUtil.query as the
// compiled DAO callables call it (their app.db.util.ComposeHelpers is a merged bag that stays out).
package app.executor

object ComposeHelpers {
    @JvmStatic
    fun rawQueryCopyingWindow(db: androidx.room.RoomDatabase, query: androidx.sqlite.db.SupportSQLiteQuery, maybeCopy: Boolean): android.database.Cursor =
        androidx.room.util.query(db, query, maybeCopy, null)

    /** Light (dark-icon) system bars on or off, on API 30+ where the window's insets controller sets them. */
    @JvmStatic
    fun setSystemBarsAppearance(window: android.view.Window, light: Boolean) {
        val bars = android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
            android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        window.insetsController?.setSystemBarsAppearance(if (light) bars else 0, bars)
    }

    @JvmStatic
    fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
}
