package app.menus

import app.food2.DbFoodCategory
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

// kind 0 decodes a JSON list of categories, any other kind maps a category to its id.
private class JsonDecoders(
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * value must be a String when kind is 0 and a DbFoodCategory otherwise, or the cast throws.
     */
    override fun invoke(value: Any?): Any? = if (kind == 0) {
        Json.decodeFromString(
            ListSerializer(DbFoodCategory.serializer()),
            value as String,
        )
    } else {
        (value as DbFoodCategory).categoryId
    }
}
