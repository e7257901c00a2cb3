package app.cache.dao

import app.model2.Nutrition
import app.model2.PreferenceType

/**
 * The name under which the DAO classes of app.cache.dao extend their DAO type (each of them is the
 * implementation of one DAO); the same name in app.screens2 is a file of UI helpers. Of the DAO
 * members it stands for, only the preference DAO (PlaceTagRepository) implements the two below.
 */
abstract class ScreenUtils {
    open suspend fun saveTags(key: String, tags: List<Nutrition>): Unit =
        throw UnsupportedOperationException("saveTags is a member of the preference DAO")

    open suspend fun saveTag(tag: PreferenceType, user: String, typeId: Int, add: Boolean): Unit =
        throw UnsupportedOperationException("saveTag is a member of the preference DAO")
}
