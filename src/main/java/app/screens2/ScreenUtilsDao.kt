package app.screens2

import app.model2.Nutrition
import app.model2.PreferenceType

/**
 * The name under which the DAO classes of app.cache.dao extend their DAO type (each of them is the
 * implementation of one DAO). Of the DAO members it stands for, only the preference DAO
 * (PlaceTagRepository) implements the two below; other DAOs don't offer them.
 */
abstract class ScreenUtils {
    open suspend fun saveTags(key: String, tags: List<Nutrition>): Unit =
        throw UnsupportedOperationException("saveTags is a member of the preference DAO")

    open suspend fun saveTag(tag: PreferenceType, user: String, typeId: Int, add: Boolean): Unit =
        throw UnsupportedOperationException("saveTag is a member of the preference DAO")
}
