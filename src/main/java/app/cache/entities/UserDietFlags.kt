package app.cache.entities

/** The diet flags of a user, stored in the users table as vegan, glutenFree and halal. */
data class UserDietFlags(val flag1: Boolean, val flag2: Boolean, val flag3: Boolean) {
    @JvmField
    val vegan = flag1

    @JvmField
    val glutenFree = flag2

    @JvmField
    val halal = flag3
}
