package app.db.util

import app.cache.entities.DbUserPreference

/** Preference rows without repeats (the first of equal rows stays), as the preference DAO stores them. */
object ListUtils {
    fun toUniqueList(items: List<Any>): List<DbUserPreference> = items.filterIsInstance<DbUserPreference>().distinct()
}
