package app.screens2

/**
 * The name under which the compiled DAO classes of app.cache.dao extend their DAO type (each is
 * the implementation of one DAO); it carries no members of its own.
 */
abstract class ScreenUtils
