package app.db.util

import app.cache.entities.DbUserPreference

/** Preference rows without repeats (the first of equal rows stays), as the preference DAO stores them. */
object ListUtils {
    /** A copy of [items] (Kotlin's toList, as the Java rows call it). */
    @JvmStatic
    fun toList(items: List<*>): List<*> = items.toList()

    fun toUniqueList(items: List<Any>): List<DbUserPreference> = items.filterIsInstance<DbUserPreference>().distinct()
}
