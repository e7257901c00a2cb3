/*
 * Room result embedding an options category with the food options whose
 * DbFoodOption.DbOptionFilterId.CATEGORY_ID column equals its id.
 */
package app.place.aggregate

import androidx.room.Embedded
import androidx.room.Relation
import app.food2.DbFoodOption
import app.food2.DbFoodOptionsCategory

data class DbFoodOptionsCategoryAndOptionsQuery(
    @Embedded
    val item: DbFoodOptionsCategory?,
    @Relation(parentColumn = "id", entityColumn = DbFoodOption.DbOptionFilterId.CATEGORY_ID)
    val options: ArrayList<DbFoodOption>,
)
