package app.model2

/**
 * One row read from a menu category's availability (app.menus.ReviewRowModel, ReviewRowLocal,
 * ReviewRowStatic): its opening and closing times, days, time zone, a raw value and whether the
 * category is hidden. Each getter is null where the row's shape has no such value.
 */
interface ReviewRow {
    fun isHidden(): Boolean?
    fun primaryText(): String?
    fun rawValue(): String?
    fun secondaryText(): String?
    fun subtitle(): String?
    fun tagList(): List<*>?
    fun tagsLabel(): String?
    fun title(): String?
}
