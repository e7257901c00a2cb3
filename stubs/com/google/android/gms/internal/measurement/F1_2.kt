// F1_2 is a merged short name; it stands for two library classes, told apart by the constructor:
// - androidx.core.splashscreen's SplashScreen (the pre-Android-12 implementation), built from an
//   Activity: l() = install(), t(condition) = setKeepOnScreenCondition(condition).
// - Room's EntityUpsertionAdapter (also named UpsertionAdapter), built by the compiled DAOs from an
//   insert adapter, a flag word and an update adapter: upsert inserts each entity and updates it
//   where its key already exists. An update half of the J3.o_2 kind is handed to Room as an
//   EntityDeletionOrUpdateAdapter running the same SQL and binding.
package com.google.android.gms.internal.measurement

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

open class F1_2 private constructor(private val activity: Activity?, private val adapter: EntityUpsertionAdapter<Any?>?) {
    constructor(activity: Activity) : this(activity, null)

    constructor(insert: EntityInsertionAdapter<Any?>, flags: Int, update: Any) :
        this(null, EntityUpsertionAdapter(insert, updateHalf(update))) {
        x = app.callbacks.EntityWriteAdapter(insert, null)
        y = app.callbacks.EntityWriteAdapter(null, updateHalf(update))
    }

    /** The upsert's two halves as the compiled DAO tasks take them: x inserts, y updates. */
    var x: Any? = null
        private set
    var y: Any? = null
        private set

    private var splashScreen: SplashScreen? = null

    open fun l() {
        splashScreen = SplashScreen.run { activity!!.installSplashScreen() }
    }

    fun t(condition: () -> Boolean) {
        splashScreen?.setKeepOnScreenCondition { condition() }
    }

    fun upsert(entity: Any?) = adapter!!.upsert(entity)
    fun upsert(entities: Array<Any?>) = adapter!!.upsert(entities)
    fun upsert(entities: Iterable<Any?>) = adapter!!.upsert(entities)
    fun replaceAll(entities: Iterable<Any?>) = adapter!!.upsert(entities)
    fun A(entity: Any?) = adapter!!.upsert(entity)
    fun z(entities: Iterable<Any?>) = adapter!!.upsert(entities)
    fun E(entities: Iterable<Any?>): Any = adapter!!.upsert(entities)
    fun writeAll(entities: Iterable<Any?>) = adapter!!.upsert(entities)
    fun insert(entities: Iterable<Any?>) = adapter!!.upsert(entities)
    fun insertReturningIds(entities: Collection<Any?>): List<Long> = adapter!!.upsertAndReturnIdsList(entities)

    companion object {
        /** Room's upsert check: a constraint failure other than a unique-key clash is thrown on. */
        @JvmStatic
        fun c(e: android.database.sqlite.SQLiteConstraintException) {
            val message = e.message ?: throw e
            if (!message.contains("unique", ignoreCase = true) && !message.contains("2067") && !message.contains("1555")) throw e
        }

        @Suppress("UNCHECKED_CAST")
        private fun updateHalf(update: Any): EntityDeletionOrUpdateAdapter<Any?> = when (update) {
            is EntityDeletionOrUpdateAdapter<*> -> update as EntityDeletionOrUpdateAdapter<Any?>
            is J3.o_2 -> object : EntityDeletionOrUpdateAdapter<Any?>(update.roomDatabase) {
                override fun createQuery() = update.e()
                override fun bind(statement: SupportSQLiteStatement, entity: Any?) = update.u(P3.i_2.of(statement), entity)
            }
            // An update adapter written on the insertion base (OptionDao's EntityUpdateAdapter).
            is app.callbacks.EntityInsertionAdapter -> object : EntityDeletionOrUpdateAdapter<Any?>(update.roomDatabase) {
                override fun createQuery() = update.createQuery()
                override fun bind(statement: SupportSQLiteStatement, entity: Any?) = update.bind(statement, entity)
            }
            else -> throw IllegalArgumentException("not an update adapter: $update")
        }
    }
}
